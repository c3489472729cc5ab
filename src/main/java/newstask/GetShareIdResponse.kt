/*
 * Response payload of TaskApi.getShareId, holding the value the server returns under the JSON key
 * share_id.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetShareIdResponse(
    @SerializedName("share_id") var shareId: String
)
