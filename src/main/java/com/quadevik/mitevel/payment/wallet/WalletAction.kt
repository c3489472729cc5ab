/*
 * Lists the wallet screen's events; only LoadMore carries data, its paging offset.
 */
package com.quadevik.mitevel.payment.wallet

/**
 * 定义交互事件
 */
sealed class WalletAction {
    object Refresh: WalletAction()
    /**
     * @param offset 分页的起始偏移
     */
    class LoadMore(val offset: Long) : WalletAction()
    object Retry: WalletAction()
    object Initial: WalletAction()
}
