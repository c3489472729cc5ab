/*
 * Reducer that loadWalletInfo applies after each non-null fetch; it overwrites the three balance
 * fields from WalletInfo and keeps everything else.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.user.export.data.WalletInfo

class WalletInfoUpdateReducer(
    private val info: WalletInfo
) : (PayoutState) -> PayoutState {

    override fun invoke(state: PayoutState): PayoutState =
        state.copy(
            remainCoins = info.remainCoins,
            todayCoins = info.todayCoins,
            remainDollar = info.remainDollar,
        )
}
