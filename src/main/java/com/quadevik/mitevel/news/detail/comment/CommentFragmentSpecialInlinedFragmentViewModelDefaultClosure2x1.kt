/*
 * Yields the Java class name of the given class, used as a view-model key.
 */
package com.quadevik.mitevel.news.detail.comment

import kotlin.reflect.KClass

class CommentFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(
	private val viewModelClassInlined: KClass<*>
) : () -> String {
	override fun invoke(): String = viewModelClassInlined.java.name
}
