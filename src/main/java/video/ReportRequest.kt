/*
 * Body for VideoApi.reportSpam; Gson writes the three private fields under the snake_case keys
 * named on each.
 */
package video

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReportRequest(
    @SerializedName("rec_id")
    private val recId: String,
    @SerializedName("report_uid")
    private val uid: Long,
    @SerializedName("report_text")
    private val reportText: String
)
