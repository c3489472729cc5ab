/*
 * Loads wallet info, stores it in userService and then copies its balances into payout state; a
 * null fetch changes nothing.
 */
package com.quadevik.mitevel.payment.payout

internal suspend fun PayoutViewModel.loadWalletInfo() {
    val walletInfo = userPaymentRepository.fetchWalletInfo()
    if (walletInfo != null) {
        userService.setWalletInfo(walletInfo)
        updateState(WalletInfoUpdateReducer(walletInfo))
    }
}
