package app.payment

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.payment.data.PhoneBean

import serialization.FieldName
import serialization.JsonAdapterType

/**
 * Deserialized through the custom reflective factory instead of default field mapping.
 */
@JsonAdapterType(ExtReflectiveTypeAdapterFactory::class)
data class BindPhoneListsResult(
    @FieldName("phones") val phones: List<PhoneBean>
)
