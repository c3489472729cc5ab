package service

import network.ApiResponse
import network.ApiResult
import request.ReportRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account endpoints of the settings screens: deleting the signed-in account, and sending a report
 * (feedback) from the report screen.
 */
interface DeleteAccountService {
    /** Deletes the signed-in account on the server. */
    @POST("v1/user/delete")
    suspend fun executeSync(): ApiResult<ApiResponse<Any?>>

    @POST("v1/user/report")
    suspend fun report(@Body request: ReportRequest): ApiResult<ApiResponse<Any?>>
}
