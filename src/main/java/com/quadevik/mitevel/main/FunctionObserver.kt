package com.quadevik.mitevel.main

import androidx.lifecycle.w_2

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?)->Unit) : w_2<Any?>, FunctionAdapter {
    override fun b(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean = other is w_2<*> && other is FunctionAdapter&& function == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}
