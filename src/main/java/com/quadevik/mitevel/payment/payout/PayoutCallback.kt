/*
 * Operations the payout screen offers to this flow: show the phones for a product, select a
 * product, or close.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.data.PhoneBean
import com.quadevik.mitevel.payment.data.ProductItemBean

interface PayoutCallback {

    fun showPhoneList(productItem: ProductItemBean, phoneList: List<PhoneBean>)

    fun dismiss()

    fun selectProduct(productItem: ProductItemBean)
}
