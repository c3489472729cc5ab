/*
 * One click listener class serves three kinds of row and picks its casts and action from the type
 * code given at construction. Code 0 hands a country-language entity to the delegate's callback,
 * and 1 passes a news item to its binder. Any other code fires the link click with the message's
 * action, but only when that action is non-null.
 */
package com.quadevik.mitevel.base.local.location

import android.view.View
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.news.detail.comment.NewsItemViewBinder
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.message.delegate.TextMessageDelegate

class ItemClickListener(private val type: Int, private val owner: Any, private val item: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The owner and item must have the types that match the code, or the casts throw
        // ClassCastException when the row is tapped.
        when (this.type) {
            0 -> {
                val owner = this.owner as LanguagesDelegate
                val item = this.item as CountryLangEntity
                owner.callback.onCountryLangSelected(item)
            }
            1 -> {
                val owner = this.owner as NewsItemViewBinder
                val item = this.item as News
                owner.onNewsClick(item)
            }
            else -> {
                val owner = this.owner as MessageInfoV2
                val item = this.item as TextMessageDelegate
                owner.action?.let { item.listener.onLinkClick(it) }
            }
        }
    }
}
