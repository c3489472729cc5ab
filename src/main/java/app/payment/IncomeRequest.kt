/*
 * Paging request body; offset defaults to 0 and count to 20.
 */
package app.payment

import com.google.gson.annotations.SerializedName as FieldName

data class IncomeRequest(
    @FieldName("offset") val offset: Long = 0,
    @FieldName("count") val count:Int = 20
)
