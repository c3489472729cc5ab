/*
 * Copies the "extra_news_id" string from the launch intent's extras into
 * OfflineNewsDetailActivity.newsId whenever inject is called with that activity.
 */
package com.quadevik.mitevel.news.offline.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OfflineNewsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException for any target that is not this activity.
        val substitute = target as OfflineNewsDetailActivity

        val extras = substitute.intent.extras

        // If there are no extras, or no string is stored under the key, the field keeps its
        // current value.
        substitute.newsId = if (null == extras) substitute.newsId else extras.getString(
            "extra_news_id", substitute.newsId
        )
    }
}
