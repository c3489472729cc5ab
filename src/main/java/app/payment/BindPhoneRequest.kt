/*
 * Serialized by Gson as the JSON fields id, phone_code and phone_number.
 */
package app.payment

import com.google.gson.annotations.SerializedName as FieldName

data class BindPhoneRequest(
    @FieldName("id")val id: Long,
    @FieldName("phone_code") val phoneCode: String,
    @FieldName("phone_number") val phoneNumber: String
)
