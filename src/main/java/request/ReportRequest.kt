package request

import com.google.gson.annotations.SerializedName

/**
 * Body of a report sent from the report screen: the text, and a contact address when given.
 */
data class ReportRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("contact")
    val contact: String?
)
