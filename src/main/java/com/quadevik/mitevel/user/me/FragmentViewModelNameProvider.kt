/*
 * Invoking it yields the wrapped class's fully qualified Java name as a string.
 */
package com.quadevik.mitevel.user.me

import kotlin.reflect.KClass

class FragmentViewModelNameProvider(
        private val inlinedViewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String = inlinedViewModelClass.java.name
}
