package offline.setting

import com.quadevik.mitevel.news.offline.setting.CategoryItem

interface CategoryListener {
    /**
     * Receives the item captured at its last full bind.
     */
    fun onCategorySelected(item: CategoryItem)

    /** A click on a category chip routed through a click listener; it selects the category. */
    fun onItemClick(item: CategoryItem) = onCategorySelected(item)
}
