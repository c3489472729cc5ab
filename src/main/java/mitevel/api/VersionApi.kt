package mitevel.api

import network.ApiResponse
import network.ApiResult
import mitevel.timeout.Timeout
import mitevel.version.VersionInfo
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

interface VersionApi {
    /**
     * The request is limited to 3 seconds, so a slow update check fails quickly instead of holding
     * up the caller.
     */
    @POST("v1/app/checkupdate")
    @Timeout(value = 3, unit = TimeUnit.SECONDS)
    suspend fun checkUpdate(): ApiResponse<ApiResult<VersionInfo>>
}
