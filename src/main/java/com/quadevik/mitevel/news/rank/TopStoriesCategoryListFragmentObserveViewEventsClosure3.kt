/*
 * Reads isError from a TopStoriesCategoryState through a property reference.
 */
package com.quadevik.mitevel.news.rank

import kotlin.jvm.internal.PropertyReference1Impl

internal object TopStoriesCategoryListFragmentObserveViewEventsClosure3 : PropertyReference1Impl(
    TopStoriesCategoryState::class.java,
    "isError",
    "isError()Ljava/lang/Boolean;",
    0
) {
    /**
     * Its getter signature returns a boxed Boolean, which can be null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TopStoriesCategoryState).isError
    }
}
