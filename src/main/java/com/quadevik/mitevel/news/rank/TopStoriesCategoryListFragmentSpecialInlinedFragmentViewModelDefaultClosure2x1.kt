/*
 * Returns the JVM name of the given class, for example a.b.Outer$Inner for a nested class.
 */
package com.quadevik.mitevel.news.rank

import kotlin.reflect.KClass

class TopStoriesCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(private val viewModelClass: KClass<*>) : Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
