/*
 * Actions the withdraw list sends its view model; LoadMore carries the page offset.
 */
package com.quadevik.mitevel.payment.withdraw

sealed class WithdrawAction{
    class LoadMore(val offset: Long):WithdrawAction()
}
