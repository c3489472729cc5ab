/*
 * Request body that Gson serializes as read records under "data".
 */
package app.signin

import com.quadevik.mitevel.news.export.data.ReadInfo
import com.google.gson.annotations.SerializedName

data class TaskReadRequest(
    @SerializedName("data")
    private val data: List<ReadInfo>
)
