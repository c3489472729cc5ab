package com.quadevik.mitevel.task.welfare

import com.quadevik.mitevel.task.export.TaskSignInBean

sealed class BenefitsAction {
    data class SetLoginState(val isLoggedIn: Boolean) : BenefitsAction()

    /** Shows the cached wallet, then the server's. */
    object RefreshWallet : BenefitsAction()

    /** Shows the cached tasks, then the server's, and follows later task updates. */
    object LoadTaskList : BenefitsAction()

    /** The sign-in dialog signed in; a null bean leaves the page as it is. */
    data class SignInSuccess(val bean: TaskSignInBean?) : BenefitsAction()

    object SignInFailed : BenefitsAction()
}
