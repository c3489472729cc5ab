/*
 * Supplies a property reference to the hasMore flag of NewsViewState; because get casts its
 * receiver, a receiver of another type throws.
 */
package com.quadevik.mitevel.news.category

import kotlin.jvm.internal.PropertyReference1Impl

internal object NewsCategoryListFragmentObserveViewEventsClosure8 : PropertyReference1Impl(
    NewsViewState::class.java, "hasMore", "getHasMore()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as NewsViewState).hasMore
}
