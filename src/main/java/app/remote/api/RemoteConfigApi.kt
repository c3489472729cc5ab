/*
 * Declares two suspending Retrofit POST calls without request bodies; each returns its result
 * wrapped in ApiResponse inside ApiResult.
 */
package app.remote.api

import app.config.CountryResult
import app.config.LocalConfigResult
import network.ApiResponse
import network.ApiResult
import retrofit2.http.POST

interface RemoteConfigApi {
    @POST("v1/app/ipinfo")
    suspend fun getIpInfo():ApiResult<ApiResponse<CountryResult>>

    @POST("v1/app/localconfig")
    suspend fun getLocalConfig():ApiResult<ApiResponse<LocalConfigResult>>
}
