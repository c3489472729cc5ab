/*
 * Returns the JVM name of the given class, which ViewModelDelegate passes to
 * ViewModelDelegateProvider.
 */
package com.quadevik.mitevel.task.reward

import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClassInlined: KClass<*>) : () -> String {
    override fun invoke(): String = viewModelClassInlined.java.name
}
