package com.quadevik.mitevel.video.main

import kotlin.reflect.KClass

/**
 * Returns the fully qualified Java name of the given class each time it is called.
 */
internal class ViewModelClassName(private val viewModelClassInlined: KClass<*>) : () -> String {
    override fun invoke(): String = viewModelClassInlined.java.name
}
