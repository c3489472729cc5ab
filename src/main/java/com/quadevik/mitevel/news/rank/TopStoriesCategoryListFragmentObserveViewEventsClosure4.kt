/*
 * Reads errorChange from a TopStoriesCategoryState through a property reference.
 */
package com.quadevik.mitevel.news.rank

import kotlin.jvm.internal.PropertyReference1Impl

internal object TopStoriesCategoryListFragmentObserveViewEventsClosure4 : PropertyReference1Impl(
    TopStoriesCategoryState::class.java,
    "errorChange",
    "getErrorChange()Z",
    0
) {
    /**
     * The getter signature shows a primitive boolean, so the boxed result is never null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TopStoriesCategoryState).errorChange
    }
}
