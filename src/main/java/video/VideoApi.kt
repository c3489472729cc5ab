/*
 * Declares the Retrofit endpoints for video lists, details, categories, related videos, likes and
 * spam reports, each a suspend function returning an ApiResult-wrapped ApiResponse. POST calls
 * send a Gson-serialized request body, while the two startup GET calls pass country and language
 * as query parameters instead.
 */
package video

import network.ApiResponse
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApi {
    /**
     * Takes the same VideoRequest type as forYouList; only the path differs.
     */
    @POST("v1/video/list")
    suspend fun videoList(@Body params: VideoRequest): ApiResult<out ApiResponse<VideoResult>>

    @GET("v1/video/startuplist")
    suspend fun startupList(
        @Query("country") country: String,
        @Query("lang") language: String,
        @Query("category") category: String,
    ) : ApiResult<out ApiResponse<VideoResult>>

    @POST("v1/video/detail")
    suspend fun videoDetail(@Body params: VideoDetailRequest): ApiResult<out ApiResponse<VideoDetailResult>>

    /**
     * The payload type is Any, so callers of the report and like calls get no typed data back.
     */
    @POST("v1/user/reportspam")
    suspend fun reportSpam(@Body params: ReportRequest): ApiResult<out ApiResponse<Any>>

    @POST("v1/video/category")
    suspend fun videoCategory(@Body params: VideoCategoryRequest): ApiResult<out ApiResponse<VideoCategoryResult>>

    @POST("v1/video/foryou")
    suspend fun forYouList(@Body params: VideoRequest): ApiResult<out ApiResponse<VideoResult>>

    @POST("v1/video/related")
    suspend fun relatedVideos(@Body params: VideoRelatedRequest): ApiResult<out ApiResponse<VideoResult>>

    @POST("v1/video/like")
    suspend fun likeVideo(@Body params: VideoLikeRequest): ApiResult<out ApiResponse<Any>>

    @GET("v1/video/startupforyou")
    suspend fun startupForYou(
        @Query("country") country: String,
        @Query("lang") language: String,
    ): ApiResult<out ApiResponse<VideoResult>>
}
