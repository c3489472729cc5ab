/*
 * Observer that forwards every change to a wrapped lambda and takes equality and hashCode from
 * that lambda, so two wrappers of the same function compare equal.
 */
package com.quadevik.mitevel.main

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this lambda.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter&& function == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}
