/*
 * Diffable row of coins, payout type and products.
 */
package app.payment

import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType

data class ProductData(val remainCoins: Int, val payoutType: WithdrawPaymentType, val productBeans: List<ProductItemBean>) : DiffableItem {
    public override fun isSameItem(other: DiffableItem): Boolean {
        val otherData = other as? ProductData ?: return false
        // Only products decide identity: if just remainCoins changes, the row stays the same item
        // and equals reports changed contents.
        return this.productBeans == otherData.productBeans
    }

    public override fun applyChange(other: DiffableItem) {
    }
}
