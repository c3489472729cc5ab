/*
 * Yields the JVM name of the given class, the same string that serves as the view model key for
 * that class.
 */
package com.quadevik.mitevel.news.category

import kotlin.reflect.KClass

class NewsCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(
    private val inlinedViewModelClass: KClass<*>,
) : Function0<String> {

    override fun invoke(): String {
        return inlinedViewModelClass.java.name
    }
}
