/*
 * Reads isRequest from a TopStoriesCategoryState through a property reference.
 */
package com.quadevik.mitevel.news.rank

import kotlin.jvm.internal.PropertyReference1Impl

internal object TopStoriesCategoryListFragmentObserveViewEventsClosure8 : PropertyReference1Impl(
    TopStoriesCategoryState::class.java,
    "isRequest",
    "isRequest()Ljava/lang/Boolean;",
    0
) {
    /**
     * Its getter signature returns a boxed Boolean, so the result can be null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TopStoriesCategoryState).isRequest
    }
}
