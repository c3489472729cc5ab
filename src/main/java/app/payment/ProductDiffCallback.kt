/*
 * DiffUtil callback for ProductItemBean lists.
 */
package app.payment

import androidx.recyclerview.widget.DiffUtil

import com.quadevik.mitevel.payment.data.ProductItemBean

class ProductDiffCallback : DiffUtil.ItemCallback<ProductItemBean>() {
    public override fun areItemsTheSame(oldItem: ProductItemBean, newItem: ProductItemBean): Boolean {
        // Titles identify products, so entries sharing a title count as one item when DiffUtil
        // matches moves and changes.
        return oldItem.title == newItem.title
    }

    public override fun areContentsTheSame(oldItem: ProductItemBean, newItem: ProductItemBean): Boolean {
        return oldItem == newItem
    }

}
