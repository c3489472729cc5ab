package loginapi

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.login.data.LoginResult
import loginmodel.LoginRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    /**
     * Signs in with a Google or Facebook token; the reply sets the session cookie.
     */
    @POST("v1/user/login")
    suspend fun execute(@Body request: LoginRequest): ApiResult<ApiResponse<LoginResult>>
}
