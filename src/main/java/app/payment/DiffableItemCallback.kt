/*
 * DiffUtil callback that takes identity from isSameItem and contents from equals.
 */
package app.payment

import androidx.recyclerview.widget.DiffUtil

class DiffableItemCallback : DiffUtil.ItemCallback<DiffableItem>() {
    public override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    public override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Hands the new item to the old item's applyChange; returning null sends no partial-bind
     * payload.
     */
    override fun getChangePayload(oldItem: DiffableItem, newItem: DiffableItem): Any? {
        oldItem.applyChange(newItem)
        return null
    }
}
