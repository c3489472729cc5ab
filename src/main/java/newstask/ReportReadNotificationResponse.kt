/*
 * Response payload of TaskApi.reportNotificationCallback; reward_coin is an Int whose constructor
 * default is zero.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReportReadNotificationResponse(
    @SerializedName("reward_coin") var rewardCoin: Int = 0
)
