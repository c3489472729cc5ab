package profile

import com.google.gson.annotations.SerializedName

/**
 * Body of the complete-profile call.
 */
data class ProfileRequest(
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("nickname")
    val nickName: String,
    @SerializedName("invite_code")
    val invitationCode: String
)
