/*
 * Retrofit interface for search: each suspend function POSTs its request object as the body to a
 * path under v1/search and returns the payload in ApiResponse wrapped by ApiResult.
 */
package app.news

import com.quadevik.mitevel.news.api.GetPopularNewsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiResponse
import network.ApiResult

interface SearchApi {
    /**
     * The popular and hotwords calls take only the base SearchRequest.
     */
    @POST("v1/search/popular")
    suspend fun fetchPopularNews(@Body request: SearchRequest): ApiResult<ApiResponse<GetPopularNewsResponse>>

    @POST("v1/search/hotwords")
    suspend fun fetchHotwords(@Body request: SearchRequest): ApiResult<ApiResponse<List<String>>>

    /**
     * The "more" calls take SearchMoreRequest, which adds a rec_id, the same key that
     * SearchNewsResponse returns.
     */
    @POST("v1/search/morevideos")
    suspend fun fetchMoreVideos(@Body request: SearchMoreRequest): ApiResult<ApiResponse<SearchPage>>

    @POST("v1/search/news")
    suspend fun fetchNews(@Body request: SearchNewsRequest): ApiResult<ApiResponse<SearchNewsResponse>>

    @POST("v1/search/morenews")
    suspend fun fetchMoreNews(@Body request: SearchMoreRequest): ApiResult<ApiResponse<SearchNewsResponse>>

    /**
     * Like fetchNews, this call takes SearchNewsRequest, but it returns a SearchPage instead of
     * SearchNewsResponse.
     */
    @POST("v1/search/videos")
    suspend fun fetchVideos(@Body request: SearchNewsRequest): ApiResult<ApiResponse<SearchPage>>
}
