/*
 * Dispatches a click to one of four handlers picked by the integer type, casting host and item to
 * the pair of types that branch expects. Type 0 passes a choice item's id to the binder callback,
 * and type 1 navigates to a news item's category. Type 2 forwards a message's action to the
 * delegate listener when the action is non-null, and any other type flips a video like status.
 */
package com.quadevik.mitevel.base.ui.choicelist

import android.view.View
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.delegate.BaseNewsDelegate
import com.quadevik.mitevel.news.main.delegate.RightSmallImageDelegate
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.message.delegate.ImageMessageDelegate
import com.quadevik.mitevel.video.export.data.LikeStatus
import ui.videodetail.VideoActionBinder
import app.videofeed.VideoActionItem

/**
 * The host and item must match the type given, or the cast in the chosen branch throws
 * ClassCastException; in branch 2 the message is passed as host and the delegate as item.
 */
class ChoiceClickListener(val type: Int, val host: Any, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val itemBinder = host as ChoiceItemBinder
                val data = item as ChoiceModel
                itemBinder.onItemClick.invoke(data.id)
            }
            1 -> {
                val itemBinder = host as RightSmallImageDelegate
                val newsData = item as News
                BaseNewsDelegate.navigateToCategory(newsData.category)
            }
            2 -> {
                val itemBinder = host as MessageInfoV2
                val itemBinderData = item as ImageMessageDelegate
                val messageInfoV2 = itemBinder
                val action = messageInfoV2.action
                if (action != null) {
                    itemBinderData.listener.onLinkClick(action)
                }
            }
            else -> {
                val itemBinder = host as VideoActionBinder
                val data = item as VideoActionItem
                // Sends the opposite status: LIKED yields UNLIKED, and any other status, including
                // unliked, yields LIKED.
                if (data.likeStatus == LikeStatus.LIKED.status) {
                    itemBinder.callback.onTabSelected(LikeStatus.UNLIKED.status)
                } else {
                    itemBinder.callback.onTabSelected(LikeStatus.LIKED.status)
                }
            }
        }
    }
}
