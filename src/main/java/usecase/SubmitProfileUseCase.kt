package usecase

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.login.data.AddProfileResult
import profile.ProfileRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SubmitProfileUseCase {
    /**
     * Saves the profile completed after the first login and returns it as stored.
     */
    @POST("v1/user/addprofile")
    suspend fun submit(@Body request: ProfileRequest): ApiResult<ApiResponse<AddProfileResult>>
}
