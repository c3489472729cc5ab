package api

import app.request2.RegisterTokenRequest
import app.request2.XgLogFileRequest
import network.ApiResponse
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push endpoints: the device's FCM and TPNS tokens, and where the TPNS log file was uploaded.
 */
interface PushHttpService {
    @POST("v1/push/registerfcm")
    suspend fun registerFcm(@Body request: RegisterTokenRequest): ApiResult<ApiResponse<Any>>

    @POST("v1/push/registerxg")
    suspend fun registerXg(@Body request: RegisterTokenRequest): ApiResult<ApiResponse<Any>>

    @POST("v1/push/xglogfile")
    suspend fun reportXGLogFile(@Body request: XgLogFileRequest): ApiResult<ApiResponse<Any>>
}
