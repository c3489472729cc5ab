/*
 * Report body with a rec id, a Long uid sent as report_uid and the report text; none of these
 * fields has a default.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class ReportRequest(
    @JsonField("rec_id") val recId: String,
    @JsonField("report_uid") val uid: Long,
    @JsonField("report_text") val reportText: String
)
