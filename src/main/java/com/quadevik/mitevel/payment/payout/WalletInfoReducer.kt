/*
 * Reducer that copies remaining coins, today's coins and remaining dollars from a WalletInfo into
 * PayoutState and leaves every other field untouched.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.user.export.data.WalletInfo

class WalletInfoReducer(
    private val info: WalletInfo
) : (PayoutState) -> PayoutState {

    override fun invoke(state: PayoutState): PayoutState = state.copy(
        remainCoins = info.remainCoins,
        todayCoins = info.todayCoins,
        remainDollar = info.remainDollar,
    )
}
