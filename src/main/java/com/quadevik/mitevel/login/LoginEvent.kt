/*
 * Closed set of login-screen inputs: gender choice, social sign-in needing the current Activity,
 * skipping the avatar, agreeing to terms, edits to avatar, nickname and invitation code, profile
 * submit and logout.
 */
package com.quadevik.mitevel.login

import android.app.Activity

sealed class LoginEvent {
    data class ChoiceGender(val sex: Int) : LoginEvent()
    data class OnFaceBookLogin(val activity: Activity) : LoginEvent()
    data class OnGoogleLogin(val activity: Activity) : LoginEvent()
    object OnSkipAvatar :LoginEvent()
    object OnAgreeTerms :LoginEvent()
    data class UpdateAvatar(val url: String) : LoginEvent()
    data class UpdateNickName(val nickName: String) : LoginEvent()
    data class UpdateInvitationCode(val invitationCode: String) : LoginEvent()
    object OnSubmitProfile : LoginEvent()
    object Logout : LoginEvent()
}
