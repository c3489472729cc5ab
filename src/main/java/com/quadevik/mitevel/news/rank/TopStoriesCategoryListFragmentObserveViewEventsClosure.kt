/*
 * Reads the news list from a TopStoriesCategoryState through a property reference.
 */
package com.quadevik.mitevel.news.rank

import kotlin.jvm.internal.PropertyReference1Impl

internal object TopStoriesCategoryListFragmentObserveViewEventsClosure : PropertyReference1Impl(
    TopStoriesCategoryState::class.java,
    "news",
    "getNews()Ljava/util/List;",
    0
) {
    /**
     * Any receiver that is not TopStoriesCategoryState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TopStoriesCategoryState).news
    }
}
