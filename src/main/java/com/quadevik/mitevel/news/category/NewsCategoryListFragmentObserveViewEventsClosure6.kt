/*
 * Supplies a property reference to the isFinish flag of NewsViewState, which it reads by casting
 * the receiver passed to get.
 */
package com.quadevik.mitevel.news.category

import kotlin.jvm.internal.PropertyReference1Impl

internal object NewsCategoryListFragmentObserveViewEventsClosure6 : PropertyReference1Impl(
    NewsViewState::class.java, "isFinish", "isFinish()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as NewsViewState).isFinish
}
