package app.remote.api

import app.config.CountryResult
import app.config.LocalConfigResult
import app.net.ApiResponse
import app.net.ApiResult
import qi.o_2

/**
 * Both calls take no parameters and are suspend functions, so call them from a coroutine.
 */
interface RemoteConfigApi {
    @o_2("v1/app/ipinfo")
    suspend fun getIpInfo():ApiResult<ApiResponse<CountryResult>>

    @o_2("v1/app/localconfig")
    suspend fun getLocalConfig():ApiResult<ApiResponse<LocalConfigResult>>
}
