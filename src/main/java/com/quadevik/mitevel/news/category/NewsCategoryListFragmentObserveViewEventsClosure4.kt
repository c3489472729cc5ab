/*
 * Supplies a property reference to the isError flag of NewsViewState, which it reads by casting
 * the receiver passed to get.
 */
package com.quadevik.mitevel.news.category

import kotlin.jvm.internal.PropertyReference1Impl

internal object NewsCategoryListFragmentObserveViewEventsClosure4 : PropertyReference1Impl(
    NewsViewState::class.java, "isError", "isError()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as NewsViewState).isError
}
