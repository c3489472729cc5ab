package app.news

import com.quadevik.mitevel.news.api.GetPopularNewsResponse
import http.BodyParam
import http.PostTo
import network.ApiResponse
import network.ApiResult

/**
 * Every call is a POST with a JSON body; the result wraps ApiResponse in ApiResult.
 */
interface SearchApi {
    /**
     * Popular news and hot words take only the shared SearchRequest filters.
     */
    @PostTo("v1/search/popular")
    suspend fun fetchPopularNews(@BodyParam request: SearchRequest): ApiResult<ApiResponse<GetPopularNewsResponse>>

    @PostTo("v1/search/hotwords")
    suspend fun fetchHotwords(@BodyParam request: SearchRequest): ApiResult<ApiResponse<List<String>>>

    /**
     * Paging calls send the recId from the previous page along with the filters.
     */
    @PostTo("v1/search/morevideos")
    suspend fun fetchMoreVideos(@BodyParam request: SearchMoreRequest): ApiResult<ApiResponse<SearchPage>>

    @PostTo("v1/search/news")
    suspend fun fetchNews(@BodyParam request: SearchNewsRequest): ApiResult<ApiResponse<SearchNewsResponse>>

    @PostTo("v1/search/morenews")
    suspend fun fetchMoreNews(@BodyParam request: SearchMoreRequest): ApiResult<ApiResponse<SearchNewsResponse>>

    @PostTo("v1/search/videos")
    suspend fun fetchVideos(@BodyParam request: SearchNewsRequest): ApiResult<ApiResponse<SearchPage>>
}
