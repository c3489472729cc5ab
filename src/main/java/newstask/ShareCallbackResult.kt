/*
 * Response payload of TaskApi.reportShareCallback, read by Gson from record_status and is_retry,
 * with constructor defaults of zero and false.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ShareCallbackResult(
    @SerializedName("record_status") var recordStatus: Int = 0,
    @SerializedName("is_retry") var retry: Boolean = false
)
