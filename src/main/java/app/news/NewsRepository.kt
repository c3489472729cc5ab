/*
 * Declares the news, feed, comment and task endpoints as a Retrofit service, with one suspend
 * function per path. The paths have no leading slash, so Retrofit resolves them against the base
 * URL's path. Every call returns `ApiResult<ApiResponse<T>>`, so the Retrofit instance that builds
 * this interface must be able to produce `ApiResult`. POST calls send their request object as the
 * body, while the startup and download calls send GET query parameters.
 */
package app.news

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsNotifyResult
import com.quadevik.mitevel.news.offline.list.GetOfflineNewsRequest
import comment.CommentLikeRequest
import comment.CommentPage
import comment.CommentPageRequest
import comment.CommentRequest
import comment.CommentResponse
import comment.MoreCommentRequest
import comment.NotificationIncome
import comment.ReplyPage
import comment.ReportCommentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NewsRepository {
    /**
     * A POST that carries no request body.
     */
    @POST("v1/task/notificationincome")
    suspend fun getNotificationIncome(): ApiResult<ApiResponse<NotificationIncome>>

    @POST("v1/news/detail")
    suspend fun getNewsDetail(@Body request: NewsDetailRequest): ApiResult<ApiResponse<NewsDetailResult>>

    /**
     * `foryou`, `list`, `topstories` and `headlines` all take `NewsRequest` and return
     * `NewsResultV2`; only the path differs.
     */
    @POST("v1/newsv2/foryou")
    suspend fun getForYou(@Body request: NewsRequest): ApiResult<ApiResponse<NewsResultV2>>

    @POST("v1/newsv2/list")
    suspend fun getNewsList(@Body request: NewsRequest): ApiResult<ApiResponse<NewsResultV2>>

    /**
     * Takes the same `NewsRequest` as the list calls, but the reply type is `NewsTopResultV2`.
     */
    @POST("v1/news/top")
    suspend fun getTopNews(@Body request: NewsRequest): ApiResult<ApiResponse<NewsTopResultV2>>

    @POST("v1/news/like")
    suspend fun likeNews(@Body request: NewsLikeRequest): ApiResult<ApiResponse<Any>>

    @POST("v1/news/topstories")
    suspend fun getTopStories(@Body request: NewsRequest): ApiResult<ApiResponse<NewsResultV2>>

    /**
     * The startup variants are GETs with query parameters instead of a `NewsRequest` body, and the
     * For You ones take no category.
     */
    @GET("v1/newsv2/startupforyou")
    suspend fun getStartupForYou(
        @Query("country") country: String,
        @Query("lang") lang: String
    ): ApiResult<ApiResponse<NewsResultV2>>

    @GET("v1/newsv2/startuplist")
    suspend fun getStartupList(
        @Query("country") country: String,
        @Query("lang") lang: String,
        @Query("category") category: String
    ): ApiResult<ApiResponse<NewsResultV2>>

    /**
     * Top counterparts of the two startup calls, returning `NewsTopResultV2`.
     */
    @GET("v1/newsv2/startupforyoutop")
    suspend fun getStartupForYouTop(
        @Query("country") country: String,
        @Query("lang") lang: String
    ): ApiResult<ApiResponse<NewsTopResultV2>>

    @GET("v1/newsv2/startuplisttop")
    suspend fun getStartupListTop(
        @Query("country") country: String,
        @Query("lang") lang: String,
        @Query("category") category: String
    ): ApiResult<ApiResponse<NewsTopResultV2>>

    @POST("v1/news/category")
    suspend fun getNewsCategory(@Body request: NewsCategoryRequest): ApiResult<ApiResponse<NewsCategoryResult>>

    /**
     * Fetches a single `News` by id, passed as a query parameter.
     */
    @GET("v1/news/download")
    suspend fun downloadNews(@Query("news_id") newsId: String): ApiResult<ApiResponse<News>>

    /**
     * The reply maps each string key to a list of id strings.
     */
    @POST("v1/news/ids")
    suspend fun getNewsIds(@Body request: GetOfflineNewsRequest): ApiResult<ApiResponse<Map<String, List<String>>>>

    @POST("v1/assist/readtask")
    suspend fun readTask(@Body request: NewsTaskRequest): ApiResult<ApiResponse<NewsReadingTask>>

    @POST("v1/news/notifyv2")
    suspend fun notifyNews(@Body request: NewsNotifyRequest): ApiResult<ApiResponse<NewsNotifyResult>>

    @POST("v1/news/headlines")
    suspend fun getHeadlines(@Body request: NewsRequest): ApiResult<ApiResponse<NewsResultV2>>

    /**
     * Returns `NewsResult` rather than the `NewsResultV2` used by the feed calls.
     */
    @POST("v1/news/related")
    suspend fun getRelatedNews(@Body request: NewsRelatedRequest): ApiResult<ApiResponse<NewsResult>>

    @POST("v1/user/reportspam")
    suspend fun reportSpam(@Body request: ReportRequest): ApiResult<ApiResponse<Any>>

    /**
     * `list` returns a `CommentPage` and `morecomment` a `ReplyPage`, while the like and report
     * calls return `Any`.
     */
    @POST("v1/comment/list")
    suspend fun getCommentList(@Body request: CommentPageRequest): ApiResult<ApiResponse<CommentPage>>

    @POST("v1/comment/likecomment")
    suspend fun likeComment(@Body request: CommentLikeRequest): ApiResult<ApiResponse<Any>>

    @POST("v1/comment/comment")
    suspend fun postComment(@Body request: CommentRequest): ApiResult<ApiResponse<CommentResponse>>

    @POST("v1/comment/reportcomment")
    suspend fun reportComment(@Body request: ReportCommentRequest): ApiResult<ApiResponse<Any>>

    @POST("v1/comment/morecomment")
    suspend fun getMoreComments(@Body request: MoreCommentRequest): ApiResult<ApiResponse<ReplyPage>>
}
