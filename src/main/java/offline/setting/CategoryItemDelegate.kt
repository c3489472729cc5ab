/*
 * Renders one category chip in a multitype list. The second text view carries the label and its
 * styling, and the first view is the click target. A full bind sets the label, applies the
 * selected or unselected style from isChoose and wires the click to the CategoryListener. A
 * partial bind with a true payload only restyles the chip. Style drawables are built fresh on
 * every call, so rows never share a background.
 */
package offline.setting

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.e0_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.news.ContentParser
import bindings.TwoTextViewsBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.news.offline.setting.CategoryItem

class CategoryItemDelegate(val callback: CategoryListener) :
    com.drakeet.multitype.ItemViewDelegate<CategoryItem, BindingViewHolder<TwoTextViewsBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<TwoTextViewsBinding> {
        return BindingViewHolder(
            TwoTextViewsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(
        holder: BindingViewHolder<TwoTextViewsBinding>,
        item: CategoryItem
    ) {
        bindCategory(holder, item)
    }
    override fun onBindViewHolder(
        holder: BindingViewHolder<TwoTextViewsBinding>,
        item: CategoryItem,
        payloads: List<Any>
    ) {
        // Non-empty payloads whose first entry is not true leave the row as it is.
        if (payloads.isEmpty()) {
            bindCategory(holder, item)
        } else if (payloads[0] == true) {
            applyCategoryStyle(holder, item.isChoose)
        }
    }
    fun bindCategory(
        holder: BindingViewHolder<TwoTextViewsBinding>,
        item: CategoryItem
    ) = with(holder.binding) {
        val categoryName = item.category
        // An empty category name is shown as ContentParser's newsForYouTitle instead of a blank
        // label.
        second.text = if (categoryName.isEmpty()) {
            ContentParser.newsForYouTitle
        } else {
            categoryName
        }
        applyCategoryStyle(holder, item.isChoose)
        // The listener captures this bind's item and each full bind replaces it, so a click always
        // reports the item last fully bound to the row.
        first.setOnClickListener(View.OnClickListener {
            callback.onCategorySelected(item)
        })
    }
    /**
     * Selected chips get a filled background in color_F1575A with white text. Unselected chips get
     * a white fill with a 1dp color_8C8C8C border and color_2A2A2A text. Both use 4dp corners.
     */
    fun applyCategoryStyle(
        holder: BindingViewHolder<TwoTextViewsBinding>,
        selected: Boolean
    ) = with(holder.binding) {
        if (selected) {
            val context = ContextUtils.getAppContext()
            val builder = DrawableBuilder()
            // shape 0: rectangle
            builder.properties.shape = 0
            builder.properties.setCornerRadius(StatusBarUtils.dpToPxForContext(context, 4f))
            builder.properties.solidColor = ContextCompat.getColor(context, R.color.color_F1575A)
            second.setBackground(builder.build())
            second.setTextColor(e0_2.l(R.color.color_white))
        } else {
            val context = ContextUtils.getAppContext()
            val builder = DrawableBuilder()
            // shape 0: rectangle
            builder.properties.shape = 0
            builder.properties.setCornerRadius(StatusBarUtils.dpToPxForContext(context, 4f))
            builder.properties.strokeWidth = StatusBarUtils.dpToPxForContext(context, 1f)
            builder.properties.strokeColor = ContextCompat.getColor(context, R.color.color_8C8C8C)
            builder.properties.solidColor = ContextCompat.getColor(context, R.color.white)
            second.setBackground(builder.build())
            second.setTextColor(e0_2.l(R.color.color_2A2A2A))
        }
    }
}
