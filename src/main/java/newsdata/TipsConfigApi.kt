package newsdata

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.base.data.DailyTipResult
import retrofit2.http.POST

/**
 * Retrofit endpoint of the daily tip settings, with a path relative to the base URL.
 */
interface TipsConfigApi {
    /**
     * Takes no request body.
     */
    @POST("v1/app/tipsconfig")
    suspend fun fetch(): ApiResult<ApiResponse<DailyTipResult>>
}
