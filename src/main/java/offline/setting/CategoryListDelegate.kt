/*
 * Renders a row that hosts a nested RecyclerView of category chips. Every holder shares one
 * MultiTypeListAdapter owned by this delegate, which registers CategoryItemDelegate for
 * CategoryItem and passes the given callback on to it. A holder's first bind attaches that adapter
 * and a FlexboxLayoutManager. Every bind submits the row's category list, and the diff callback
 * decides which chips rebind.
 */
package offline.setting

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import bindings.RecyclerLayoutBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.news.offline.setting.CategoryItem
import com.quadevik.mitevel.news.offline.setting.CategoryItemDiffCallback
import com.quadevik.mitevel.news.offline.setting.CategoryListData

class CategoryListDelegate(callback: CategoryListener) :
    com.drakeet.multitype.ItemViewDelegate<CategoryListData, BindingViewHolder<RecyclerLayoutBinding>>() {
    /**
     * The adapter is created with the delegate, so its registration and diff callback exist before
     * any holder is bound.
     */
    val categoryAdapter =
        MultiTypeListAdapter<Any>(
            CategoryItemDiffCallback(),
        ).also { adapter ->
            adapter.register(CategoryItem::class.java, CategoryItemDelegate(callback))
        }
    /**
     * loaded belongs to the delegate, not the holder; a holder gets the adapter and layout manager
     * when it has none yet (a changed row is drawn by a new holder).
     */
    var loaded = false
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<RecyclerLayoutBinding> {
        return BindingViewHolder(
            RecyclerLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(
        holder: BindingViewHolder<RecyclerLayoutBinding>,
        item: CategoryListData
    ) {
        holder.binding.recyclerView.apply {
            // The list is set up on a holder's first bind
            if (adapter == null) {
                // Nested scrolling is turned off so the chips move with the outer list instead of
                // scrolling on their own.
                isNestedScrollingEnabled = false
                loaded = true
                this.adapter = categoryAdapter
                FlexboxLayoutManager(context).apply {
                    flexDirection = 0
                    flexWrap = 1
                    if (justifyContent != 0) {
                        justifyContent = 0
                        requestLayout()
                    }
                }.also { layoutManager = it }
            }
        }
        // This runs on every bind, not only the first, so a rebound row always shows the item's
        // current list.
        categoryAdapter.submitList(item.categoryList)
    }
}
