/*
 * Click handler for a like message. Invoking it ignores the clicked view and opens the news detail
 * route through ARouter. It passes the captured message's news id and the message source tag.
 */
package com.quadevik.mitevel.user.message.delegate

import android.view.View
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.alibaba.android.arouter.launcher.ARouter

internal class LikeMessageInfoDelegateOnBindViewHolderClosure1x1x1(private val messageInfo: MessageInfoV2) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance().build("/news/detail")
            .withString("extra_news_id", messageInfo.newsId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.MESSAGE.value)
            .navigation()
    }
}
