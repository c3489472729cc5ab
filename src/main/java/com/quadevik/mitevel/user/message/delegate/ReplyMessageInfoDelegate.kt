/*
 * Binds the reply notification rows of a MultiType list. Each row shows the replier, the reply
 * text, the original comment and a preview of the news item. A full bind goes through the typed
 * onBindViewHolder overload. The payload overload can swap only the like icon when it receives a
 * Bundle carrying isLike. Tapping the news card opens the news detail route, while the report,
 * like and reply controls pass ids to the callbacks supplied by the constructor.
 */
package com.quadevik.mitevel.user.message.delegate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.alibaba.android.arouter.launcher.ARouter
import items.ReplyMessageItem
import databinding.ItemReplyMessageBinding

/**
 * onReportClick receives (newsId, commentId). onLikeClick also receives the holder's adapter
 * position at tap time. onReplyClick also receives the replier's fromUid, which can be null.
 */
class ReplyMessageInfoDelegate(
    val onReportClick: (String, Long) -> Unit,
    val onLikeClick: (String, Long, Int) -> Unit,
    val onReplyClick: (String, Long, Long?) -> Unit
) : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<ItemReplyMessageBinding>
        val value = item as ReplyMessageItem
        onBindViewHolder(viewHolder, value)

    }

    /**
     * An empty payload list means a full rebind. When the first payload is a Bundle holding
     * isLike, only the like icon changes and every other view keeps its bound content. A non-empty
     * payload of any other shape binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val viewHolder = holder as BindingViewHolder<ItemReplyMessageBinding>
        val value = item as ReplyMessageItem
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, value)
        } else {
            // Partial update: only the like state changed
            if (payloads[0] is Bundle) {
                val bundle = payloads[0] as Bundle
                if (bundle.containsKey("isLike")) {
                    // For example, a payload Bundle with isLike=true sets ic_news_liked_v2, and
                    // false sets ic_news_unliked_v2.
                    val isLike = bundle.getBoolean("isLike")
                    with(viewHolder.binding) {
                        if (isLike) {
                            likeIv.setImageResource(R.mipmap.ic_news_liked_v2)
                        } else {
                            likeIv.setImageResource(R.mipmap.ic_news_unliked_v2)
                        }
                    }
                    return
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(com.quadevik.mitevel.user.R.layout.item_reply_message, parent, false)
        val viewHolder = BindingViewHolder(ItemReplyMessageBinding.bind(inflate))
        return viewHolder
    }

    /**
     * All views are filled from messageInfo. When messageInfo is null, the method returns without
     * changing any view.
     */
    fun onBindViewHolder(holder: BindingViewHolder<ItemReplyMessageBinding>, item: ReplyMessageItem) {
        val binding = holder.binding
        item.messageInfo?.let {
            ImageLoader.loadWithFallback(it.avatar, binding.ivAvatar)
            // A null nickname falls back to a fixed display name, so the title is never left
            // blank.
            binding.tvTitle.text = it.nickname ?: "MiteVel"
            binding.tvTime.text = DateUtil.formatDateTime(it.time)
            binding.tvContent.text = it.replyComment
            binding.replyTv.text = it.comment
            binding.newsTitle.text = it.title
            // A corner radius of 0 gives the news thumbnail square corners.
            ImageLoader.loadRounded(it.imageUrl, binding.newsIv as AppCompatImageView, 0)
            // Both a null isLike and false show the unliked icon.
            if (it.isLike == true) {
                binding.likeIv.setImageResource(R.mipmap.ic_news_liked_v2)
            } else {
                binding.likeIv.setImageResource(R.mipmap.ic_news_unliked_v2)
            }
            binding.newsCl.setThrottledClickListener({ _ ->
                ARouter.getInstance().build("/news/detail")
                    .withString("extra_news_id", it.newsId)
                    .withString("extra_from", RecommendFeedbackStatEvent.From.MESSAGE.value)
                    .navigation()
            })
            binding.likeIv.setThrottledClickListener({ _ ->
                ARouter.getInstance().build("/news/detail")
                    .withString("extra_news_id", it.newsId)
                    .withString("extra_from", RecommendFeedbackStatEvent.From.MESSAGE.value)
                    .navigation()
            })
            binding.replyBtnLl.setThrottledClickListener({ _ ->
                ARouter.getInstance().build("/news/detail")
                    .withString("extra_news_id", it.newsId)
                    .withString("extra_from", RecommendFeedbackStatEvent.From.MESSAGE.value)
                    .navigation()
            })
            // A tap is ignored unless both newsId and commentId are non-null.
            binding.reportIv.setThrottledClickListener({ _ ->
                if (it.newsId != null && it.commentId != null) {
                    onReportClick(it.newsId!!, it.commentId!!)
                }
            })
            binding.likeIv.setThrottledClickListener({ _ ->
                if (it.newsId != null && it.commentId != null) {
                    // bindingAdapterPosition is read at tap time, so it reflects any moves made
                    // after binding. It can be RecyclerView.NO_POSITION (-1) if the holder has
                    // already been detached from the adapter.
                    onLikeClick(it.newsId!!, it.commentId!!, holder.bindingAdapterPosition)
                }
            })
            binding.replyBtnLl.setThrottledClickListener({ _ ->
                if (it.newsId != null && it.commentId != null) {
                    // fromUid is forwarded as is, so the reply callback must accept null.
                    onReplyClick(it.newsId!!, it.commentId!!, it.fromUid)
                }
            })
        }
    }

}
