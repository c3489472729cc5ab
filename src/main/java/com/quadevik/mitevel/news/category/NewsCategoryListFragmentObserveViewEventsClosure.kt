/*
 * Reads isDataChanged from a NewsViewState, serving as a property reference so observers can
 * select that field.
 */
package com.quadevik.mitevel.news.category

import kotlin.jvm.internal.PropertyReference1Impl

internal object NewsCategoryListFragmentObserveViewEventsClosure : PropertyReference1Impl(
    NewsViewState::class.java, "isDataChanged", "isDataChanged()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as NewsViewState).isDataChanged
}
