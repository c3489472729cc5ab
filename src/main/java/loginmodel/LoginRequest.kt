package loginmodel

import com.google.gson.annotations.SerializedName

/**
 * Body of the login call: the sign-in type ("google" or "facebook"), the token that sign-in
 * returned and the invite code from the install referrer (empty without one).
 */
data class LoginRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("invite_code")
    val inviteCode: String
)
