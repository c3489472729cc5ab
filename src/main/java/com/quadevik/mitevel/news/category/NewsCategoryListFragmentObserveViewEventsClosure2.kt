/*
 * Reads the news list from a NewsViewState, serving as a property reference for state observers.
 */
package com.quadevik.mitevel.news.category

import kotlin.jvm.internal.PropertyReference1Impl

internal object NewsCategoryListFragmentObserveViewEventsClosure2 : PropertyReference1Impl(
    NewsViewState::class.java, "news", "getNews()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as NewsViewState).news
}
