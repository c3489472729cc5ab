/*
 * Gson model holding a PhoneBean list under the JSON key phones, converted through the adapter
 * factory named in its JsonAdapter annotation.
 */
package app.payment

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.payment.data.PhoneBean

import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.JsonAdapter as JsonAdapterType

@JsonAdapterType(ExtReflectiveTypeAdapterFactory::class)
data class BindPhoneListsResult(
    @FieldName("phones") val phones: List<PhoneBean>
)
