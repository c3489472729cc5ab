package com.quadevik.mitevel.base.share.dialog

import android.view.View
import binders.SwitchItemViewBinder
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.detail.comment.CommentActionHandler
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.news.main.delegate.BaseNewsDelegate
import com.quadevik.mitevel.news.main.delegate.NewsBigImageDelegate
import itembinding.ItemSwitchBinding

class DispatchClickListener(
    private val target: Any,
    private val payload: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type picks how target and payload are cast; a mismatched pair throws ClassCastException
        // on click.
        when (type) {
            1 -> {
                val handler = target as CommentActionHandler
                val comment = payload as NewsComment
                handler.actions.onCommentSelected(comment.commentId)
            }

            // The delegate cast only checks the target type; navigation uses the news category
            // alone.
            2 -> {
                val delegate = target as NewsBigImageDelegate
                val news = payload as News
                BaseNewsDelegate.navigateToCategory(news.category)
            }

            // Share channel items report isCopyLink as false, unlike ShareItemClickListener.
            0 -> {
                val binder = target as ShareItemViewBinder
                val item = payload as ShareItemData
                binder.listener.onItemClick(item.shareChannel, false)
            }

            else -> {
                val binder = target as SwitchItemViewBinder
                val holder = payload as BindingViewHolder<*>
                val checked = (holder.binding as ItemSwitchBinding).switchRow.switchView.isChecked
                binder.listener.onSwitchChanged(checked)
            }
        }
    }
}
