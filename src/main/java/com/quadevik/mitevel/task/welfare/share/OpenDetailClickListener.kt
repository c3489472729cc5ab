/*
 * Opens a shared article's detail page through the router with its news id, recommendation id and
 * the task-share origin, then reports a click statistic for the share-news button.
 */
package com.quadevik.mitevel.task.welfare.share

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import newstask.ShareArticle

class OpenDetailClickListener(
    private val item: ShareArticle
) : (View) -> Unit {

    override fun invoke(view: View) {
        ARouter.getInstance().build("/news/detail")
            .withString("extra_news_id", item.newsId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.TASK_SHARE.value)
            .withString("extra_rec_id", item.recId)
            .navigation()
        // Sent after navigation is started, on every click.
        TaskStatEvent(CommonEventValue.Action.CLICK).apply {
            btnKey.set(TaskStatEvent.Btn.SHARE_NEWS)
            stateKey.set(1)
        }.reportEvent()
    }
}
