package ads

import androidx.recyclerview.widget.RecyclerView

/**
 * Places native ad rows in a list (MultiTypeListAdapter.adManager): where the first ad row stands
 * (getItemViewType) and how many items stand between two ad rows (getItemSpanSize), how an ad
 * row's holder is made and bound, and the list's lifecycle calls it follows.
 */
interface AdManager {
    fun getItemViewType(): Int

    fun getItemSpanSize(): Int

    fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun onViewAttached(holder: RecyclerView.ViewHolder)

    fun onViewRecycled(holder: RecyclerView.ViewHolder)

    fun onPageVisible(holder: RecyclerView.ViewHolder)

    fun onPageInvisible(holder: RecyclerView.ViewHolder)
}
