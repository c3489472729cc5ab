package configservice

import com.google.gson.JsonElement
import configrequest.ConfigRequest
import network.ApiResponse
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The start-up config endpoint: the reply's data holds the named config lists (StartupConfig asks
 * for "trade").
 */
interface ConfigService {
    @POST("v1/startup/config")
    suspend fun fetchConfig(@Body request: ConfigRequest): ApiResult<ApiResponse<JsonElement>>
}
