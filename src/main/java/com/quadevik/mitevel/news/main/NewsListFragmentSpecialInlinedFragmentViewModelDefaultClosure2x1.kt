/*
 * Returns the JVM class name of the given class each time it is invoked, the same form of key used
 * for the view model.
 */
package com.quadevik.mitevel.news.main

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class NewsListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(private val viewModelClassInlined: KClass<*>) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return viewModelClassInlined.java.name
    }
}
