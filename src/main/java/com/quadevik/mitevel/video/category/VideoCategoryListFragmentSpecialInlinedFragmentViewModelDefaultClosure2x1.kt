/*
 * Supplier returning the JVM class name of the given class, the same form of key the view model
 * factory uses.
 */
package com.quadevik.mitevel.video.category

import kotlin.reflect.KClass

class VideoCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(private val viewModelClassInlined: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClassInlined.java.name
    }

}
