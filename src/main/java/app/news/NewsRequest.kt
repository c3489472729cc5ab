/*
 * Paging request for news with rec_id, page, category, country, lang, a type, step and count; page
 * defaults to 1 and count to 20.
 */
package app.news

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other models here, it carries no adapter annotation, and newsType is written under
 * the key state.
 */
data class NewsRequest(
    @JsonField("rec_id") val recId: String? = "",
    @JsonField("page") val page: Int = 1,
    @JsonField("category") val category: String? = "",
    @JsonField("country") val country: String = "",
    @JsonField("lang") val lang: String = "",
    @JsonField("state") val newsType: Int = 0,
    @JsonField("step") val step: Int = 0,
    @JsonField("count") val count: Int = 20
)
