/*
 * Request body that TaskApi.reportShareCallback posts; Gson writes share_id, share_status and
 * record_status, and the secondary constructor lets callers leave out share_status.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ShareCallbackRequest(
    @SerializedName("share_id") val shareId: String,
    @SerializedName("share_status") val shareStatus: Int,
    @SerializedName("record_status") val recordStatus: Int,
) {
    // The share status is always sent as 2.
    constructor(shareId: String, recordStatus: Int) : this(shareId, 2, recordStatus)
}
