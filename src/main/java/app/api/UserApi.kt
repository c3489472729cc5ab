/*
 * Declares Retrofit suspend calls for the user's profile, message list, wallet data and invite
 * info, plus one that binds an invite code; each wraps its payload in ApiResponse inside
 * ApiResult. Only bindInvite carries EncryptRequest(true), so EncryptInterceptor encrypts its body
 * in release builds. The other calls go out as plain posts, and three of them send no body at all.
 */
package app.api

import app.network2.EncryptRequest
import com.quadevik.mitevel.user.data.GetMessageResultV2
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo
import network.ApiResponse
import network.ApiResult
import user.BindInviteRequest
import message.MessageRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {
    @POST("v1/user/myprofile")
    suspend fun getUserProfile(): ApiResult<ApiResponse<UserInfo>>

    //getMessages
    @POST("v1/messaging/listsv3")
    suspend fun getMessages(@Body request: MessageRequest): ApiResult<ApiResponse<GetMessageResultV2>>

    //获取账号
    @POST("v1/task/userdatav2")
    suspend fun getWallet(): ApiResult<ApiResponse<WalletInfo>>

    //填写邀请码
    @EncryptRequest(true)
    @POST("v1/user/bindinvite")
    suspend fun bindInvite(@Body request: BindInviteRequest): ApiResult<ApiResponse<Any>>

    //getInvite
    @POST("v1/user/invite")
    suspend fun getInvite(): ApiResult<ApiResponse<InviteInfo>>
}
