package app.payment

import serialization.FieldName

/**
 * The id defaults to zero when the response omits it.
 */
data class BindPhoneResult(
    @FieldName("id") val phoneID: Long = 0,
    @FieldName("phone_code") val phoneCode: String,
    @FieldName("phone_number") val phoneNumber: String
)
