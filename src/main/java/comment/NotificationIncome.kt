package comment

import com.google.gson.annotations.SerializedName

/**
 * The coins paid for reading the article a notification opened (v1/task/notificationincome).
 */
data class NotificationIncome(
    @SerializedName("amount")
    val amount: Int = 0
)
