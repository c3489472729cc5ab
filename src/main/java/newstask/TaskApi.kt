/*
 * Retrofit service for the task endpoints; every method is a suspend POST whose result is an
 * ApiResult wrapping an ApiResponse of that endpoint's payload. Methods with a Body parameter send
 * it as the request body, and those without one send no body. Several calls carry
 * RequestFlag(true), and only getShareId and reportShareCallback also carry a Timeout annotation
 * of five seconds.
 */
package newstask

import com.quadevik.mitevel.task.data.TaskListsResult
import com.quadevik.mitevel.task.data.TasksResult
import com.quadevik.mitevel.task.export.NewUserReward
import com.quadevik.mitevel.task.export.TaskSignInBean
import com.quadevik.mitevel.task.export.TodayIncome
import com.quadevik.mitevel.task.reward.NewUserTips
import network.ApiResponse
import network.ApiResult
import app.signin.TaskReadRequest
import request.RequestFlag
import app.network2.Timeout
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

interface TaskApi {

    @POST("v1/task/sharecallback")
    @RequestFlag(true)
    @Timeout(value = 5, unit = TimeUnit.SECONDS)
    suspend fun reportShareCallback(
        @Body request: ShareCallbackRequest
    ): ApiResult<out ApiResponse<ShareCallbackResult>>

    @POST("v1/task/shareid")
    @RequestFlag(true)
    @Timeout(value = 5, unit = TimeUnit.SECONDS)
    suspend fun getShareId(
        @Body request: GetShareIdRequest
    ): ApiResult<out ApiResponse<GetShareIdResponse>>

    /**
     * No Body parameter, so the POST goes out without a request body.
     */
    @POST("v1/task/lists")
    suspend fun getTaskLists(): ApiResult<out ApiResponse<TaskListsResult>>

    @POST("v1/task/read")
    @RequestFlag(true)
    suspend fun reportRead(@Body read: TaskReadRequest): ApiResult<out ApiResponse<Any?>>

    /**
     * Under Retrofit's URL rules a path with a leading slash, like this one, resolves against the
     * host root, while paths without one resolve against the base URL's path.
     */
    @POST("/v1/assist/withdrawlist")
    suspend fun getWithdrawList(): ApiResult<out ApiResponse<List<NewUserTips>>>

    @POST("/v1/task/todayincome")
    suspend fun getTodayIncome(): ApiResult<out ApiResponse<TodayIncome>>

    @POST("v1/task/featuredlists")
    suspend fun getFeaturedLists(@Body featured: GetChoiceArticleRequest): ApiResult<out ApiResponse<List<ChoiceArticle>>>

    @POST("v1/assist/tasks")
    suspend fun getAssistTasks(): ApiResult<out ApiResponse<TasksResult>>

    @POST("v1/task/articlelists")
    suspend fun getArticleLists(@Body request: GetShareArticleRequest): ApiResult<out ApiResponse<List<ShareArticle>>>

    /**
     * Reuses GetShareArticleRequest as its body, the same type getArticleLists sends.
     */
    @POST("v1/task/notificationlists")
    suspend fun getNotificationLists(@Body request: GetShareArticleRequest): ApiResult<out ApiResponse<List<NotificationNews>>>

    @POST("v1/task/notificationcallback")
    @RequestFlag(true)
    suspend fun reportNotificationCallback(@Body request: ReportReadNotificationRequest): ApiResult<out ApiResponse<ReportReadNotificationResponse>>

    @POST("v1/task/logincallback")
    @RequestFlag(true)
    suspend fun reportLoginCallback(): ApiResult<out ApiResponse<Any?>>

    /**
     * The payload type is nullable, so a successful response may still carry no NewUserReward.
     */
    @POST("/v1/task/guidestatus")
    suspend fun getGuideStatus(@Body request: GetNewUserReward): ApiResult<out ApiResponse<NewUserReward?>>

    /**
     * Sends no body, carries RequestFlag(true) like the report calls, and its payload type is
     * nullable.
     */
    @POST("v1/user/signin")
    @RequestFlag(true)
    suspend fun signIn():ApiResult<out ApiResponse<TaskSignInBean?>>

}
