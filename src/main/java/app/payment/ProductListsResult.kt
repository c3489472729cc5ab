package app.payment

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.o_2

import serialization.FieldName
import serialization.JsonAdapterType

/**
 * Products stay as a raw parsed value for later conversion.
 */
@JsonAdapterType(ExtReflectiveTypeAdapterFactory::class)
data class ProductListsResult(
    @FieldName("products") val products: o_2
)
