/*
 * Sends bind_phone_id and product_id; their Kotlin defaults are 0 and 20.
 */
package app.payment

import com.google.gson.annotations.SerializedName as FieldName

data class WithdrawRequest(
    @FieldName("bind_phone_id") val bindPhoneID: Long = 0,
    @FieldName("product_id") val productID: Int = 20
)
