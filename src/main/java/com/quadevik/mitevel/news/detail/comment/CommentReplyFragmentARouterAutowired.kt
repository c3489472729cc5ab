/*
 * Copies the reply fragment's news and comment from its arguments bundle, using the parcelables
 * under "extra_news" and "extra_comment". inject must therefore run after the arguments are set.
 */
package com.quadevik.mitevel.news.detail.comment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter resolves this class by the fragment's name plus "$$ARouter$$Autowired".
class `CommentReplyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            androidx.activity.t_2.g(SerializationService::class.java) as SerializationService?
        val substitute = target as CommentReplyFragment
        // Both reads force-unwrap arguments, so a fragment with no bundle throws here; a missing
        // key gives null instead.
        substitute.news =
            substitute.arguments!!.getParcelable("extra_news")
        substitute.comment =
            substitute.arguments!!.getParcelable(
                "extra_comment"
            )
    }
}
