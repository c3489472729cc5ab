/*
 * Gson model for one item of the list that TaskApi.getFeaturedLists returns; each property maps to
 * the JSON key in its SerializedName, and revenue, status, layout and imgs have constructor
 * defaults.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ChoiceArticle(
    @SerializedName("news_id") var newsId: String,
    @SerializedName("title") var title: String,
    @SerializedName("revenue") var revenue: Float = 0f,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("imgs") var imageUrl: String? = null,
    @SerializedName("rec_id") var recId: String,
    @SerializedName("layout") var layout: Int = 0
)
