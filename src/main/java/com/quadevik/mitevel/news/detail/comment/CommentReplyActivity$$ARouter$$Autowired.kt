/*
 * ARouter injector that fills CommentReplyActivity's autowired fields from its launch intent.
 */
package com.quadevik.mitevel.news.detail.comment

import androidx.activity.t_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// Looked up by ARouter through the "$$ARouter$$Autowired" class-name suffix
class `CommentReplyActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = t_2.g(SerializationService::class.java) as SerializationService?
		val substitute = target as CommentReplyActivity
		// Extras are read under the same keys the activity's @Autowired names declare; a missing
		// extra leaves the field null.
		substitute.comment = substitute.intent.getParcelableExtra("extra_comment")
		substitute.news = substitute.intent.getParcelableExtra("extra_news")
	}
}
