/*
 * Maps the JSON fields id, phone_code and phone_number; phoneID defaults to 0 in Kotlin.
 */
package app.payment

import com.google.gson.annotations.SerializedName as FieldName

data class BindPhoneResult(
    @FieldName("id") val phoneID: Long = 0,
    @FieldName("phone_code") val phoneCode: String,
    @FieldName("phone_number") val phoneNumber: String
)
