/*
 * Returns the view model's Java class name, which matches the storage key used by
 * RenderDetailFragmentViewModelFactory.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.detail.NewsDetailViewModel as RenderDetailFragmentViewModel
import kotlin.reflect.KClass

/**
 * 以 ViewModel 类名作为其存储 key。
 */
class RenderDetailFragmentViewModelClassName(
    private val viewModelClassInlined: KClass<RenderDetailFragmentViewModel>
) : () -> String {
    override fun invoke(): String = viewModelClassInlined.java.name
}
