/*
 * Declares a Retrofit suspend call that posts a MessageRequest and returns the unread-message
 * result wrapped in ApiResponse inside ApiResult.
 */
package app.api

import app.network2.Timeout
import com.quadevik.mitevel.base.data.UnReadMessageResult
import message.MessageRequest
import network.ApiResponse
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

interface MessageApi {
    /**
     * TimeoutInterceptor finds this annotation and applies five seconds to the connect, read and
     * write timeouts for this call only.
     */
    @Timeout(5, TimeUnit.SECONDS)
    @POST("v1/messaging/unreadnumv2")
    suspend fun getUnreadNum(@Body request: MessageRequest): ApiResult<ApiResponse<UnReadMessageResult>>
}
