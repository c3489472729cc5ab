/*
 * Gson model keeping the JSON field products as an unparsed JsonObject, converted through the
 * adapter factory named in its annotation.
 */
package app.payment

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.JsonAdapter as JsonAdapterType

@JsonAdapterType(ExtReflectiveTypeAdapterFactory::class)
data class ProductListsResult(
    @FieldName("products") val products: JsonObject
)
