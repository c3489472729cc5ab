package user

import com.google.gson.annotations.SerializedName

/**
 * Body of the bind-invite call: the invite code the user was referred with.
 */
data class BindInviteRequest(
    @SerializedName("invite_code")
    val inviteCode: String
)
