/*
 * Coin balance list row; isSameItem compares all three fields, so a change to any one, such as
 * todayCoins, makes DiffUtil treat it as a new item.
 */
package app.payment

data class CoinData(val remainCoins: Int, val todayCoins: Int, val remainDollar: String) : DiffableItem {
    public override fun isSameItem(other: DiffableItem): Boolean {
        val otherData = other as? CoinData ?: return false
        return this.remainCoins == otherData.remainCoins && this.todayCoins == otherData.todayCoins && this.remainDollar == otherData.remainDollar
    }

    public override fun applyChange(other: DiffableItem) {
    }
}
