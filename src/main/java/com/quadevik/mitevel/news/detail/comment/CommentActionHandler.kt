/*
 * Shows one NewsComment as a RecyclerView row, filling in the author's avatar and name, the like
 * icon and count, the text, a relative time, up to two replies inline and a "see more" link. A
 * full bind hides both reply rows first, then shows as many as the comment's reply list fills.
 * Every click listener is built with this handler and the clicked comment, so it can reach
 * callback. When a Bundle payload arrives, only the like icon and count of the top-level comment
 * are redrawn; the rest of the row is left as it was.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.ViewGroup
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.base.share.dialog.DispatchClickListener
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment

import bindings.CommentItemBinding

/**
 * canReply decides whether the reply button is visible on every row this delegate binds.
 */
class CommentActionHandler(val news:News?,val callback: CommentListener,val canReply:Boolean) :
    com.drakeet.multitype.ItemViewDelegate<NewsComment, RecyclerView.ViewHolder>() {

    fun bindComment(holder: BindingViewHolder<CommentItemBinding>, comment: NewsComment) {

        val binding = holder.binding
        with(binding){

            // Both reply rows are hidden before anything else because view holders are reused; a
            // row that showed two replies would keep them when it is rebound to a comment with
            // fewer.
            val firstCommentDisplay = binding.reply1Cl
            firstCommentDisplay.hide()
            val secondCommentDisplay = binding.reply2Cl
            secondCommentDisplay.hide()
            val avatar = comment.user.avatar
            val avatarIv = commentUserAvatar
            ImageLoader.loadWithFallback(avatar,avatarIv)
            commentUserName.text = comment.user.name
            setLikeIcon(binding.commentLikeIv, comment.isLike)
            commentLikeTv.text = comment.likeNum.toString()
            commentContentTv.text = comment.content
            // createTs is multiplied by 1000 before formatting, so a value of 60 is passed as
            // 60000.
            commentTimeTv.text = TimeFormatter.toTimeAgo(comment.createTs * 1000)

            if (canReply) commentReplyTv.show()
            else commentReplyTv.hide()

            // The link needs at least two inline replies, but its text uses replyCommentNum, the
            // total count; with two replies inline and replyCommentNum 7, the text is built from
            // 7.
            if(comment.replyComments != null && comment.replyComments!!.size >= 2){
                seeMoreReply.text =
                    String.format(ContextUtils.getFormattedString(R.string.news_see_more_reply,comment.replyCommentNum))
                seeMoreReply.show()
            } else seeMoreReply.hide()
            // This listener is attached even when the link is hidden.
            seeMoreReply.setOnClickListener(ReplyClickListener(this@CommentActionHandler, comment))
            // A null reply list skips this block, so both reply rows stay hidden from the earlier
            // step.
            comment.replyComments?.run {
                if(isNotEmpty()) {
                    val firstComment = get(0)
                    firstCommentDisplay.show()
                    val avatar1 = firstComment.user.avatar
                    val avatar1Iv = binding.reply1UserIv
                    ImageLoader.loadWithFallback(avatar1,avatar1Iv)
                    binding.reply1UserNameTv.text = firstComment.user.name
                    setLikeIcon(binding.reply1LikeIv, firstComment.isLike)
                    binding.reply1LikeTv.text = firstComment.likeNum.toString()
                    binding.reply1ContentTv.text = firstComment.content
                    binding.reply1TimeTv.text =
                        TimeFormatter.toTimeAgo(firstComment.createTs * 1000)
                    val reportListener = ReportReplyClickListener(this@CommentActionHandler, firstComment)
                    binding.reply1ReportTv.setOnClickListener(reportListener)
                    binding.reply1LikeIv.setOnClickListener(NewsItemClickListener(this@CommentActionHandler, holder, firstComment))
                    // Only indexes 0 and 1 are drawn; any further replies are reached only through
                    // the see-more link.
                    if (size > 1) {
                        val secondComment = get(1)
                        secondCommentDisplay.show()
                        val avatar2 = secondComment.user.avatar
                        val avatar2Iv = binding.reply2UserIv
                        ImageLoader.loadWithFallback(avatar2,avatar2Iv)
                        binding.reply2UserNameTv.text = secondComment.user.name
                        setLikeIcon(binding.reply2LikeIv, secondComment.isLike)
                        binding.reply2LikeTv.text = secondComment.likeNum.toString()
                        binding.reply2ContentTv.text = secondComment.content
                        binding.reply2TimeTv.text =
                            TimeFormatter.toTimeAgo(secondComment.createTs * 1000L)
                        val dispatchClickListener =
                            DispatchClickListener(this@CommentActionHandler, secondComment, 1)
                        binding.reply2ReportTv.setOnClickListener(dispatchClickListener)
                        // The second reply's like icon uses CommentClickListener, which reads
                        // bindingAdapterPosition when clicked rather than when bound.
                        binding.reply2LikeIv.setOnClickListener(CommentClickListener(this@CommentActionHandler, holder, secondComment))

                    }
                }
            }
            // The top-level listeners are set again on each full bind so a reused holder never
            // keeps the previous comment.
            commentLikeIv.setOnClickListener(ItemClickListener(this@CommentActionHandler, holder, comment))
            commentReplyTv.setOnClickListener(SetReplyClickListener(this@CommentActionHandler, comment))
            commentReportTv.setOnClickListener(ReportClickListener(this@CommentActionHandler,comment))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return BindingViewHolder(CommentItemBinding.inflate(LayoutInflater.from(context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: NewsComment) {
        bindComment(holder as BindingViewHolder<CommentItemBinding>, item as NewsComment)
    }

    /**
     * Only the first payload is looked at: an empty list means a full bind, a non-Bundle payload
     * changes nothing, and a Bundle updates just the keys it holds, so a Bundle with only isLike
     * swaps the icon and leaves the count as it was.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: NewsComment,
        payloads: List<Any>
    ) {
        holder as BindingViewHolder<CommentItemBinding>
        item as NewsComment
        if(payloads.isEmpty()) bindComment(holder, item)
        else if(payloads[0] !is Bundle) return
        else{
            val payload = payloads[0] as Bundle
            if(payload.containsKey("isLike"))setLikeIcon(holder.binding.commentLikeIv, payload.getBoolean("isLike"))
            // likeNum must be stored as a Long in the Bundle, because it is read with getLong.
            if(payload.containsKey("likeNum")) holder.binding.commentLikeTv.text = payload.getLong("likeNum").toString()
        }
    }

    companion object{
        @JvmStatic
        fun setLikeIcon(iv: ImageView, isLike: Boolean) {
            if(isLike) iv.setImageResource(R.mipmap.ic_new_like)
            else iv.setImageResource(R.mipmap.ic_new_unlike)
        }
    }
}
