/*
 * Profile submit check: it reads the login view state's completeInformation and either sends an
 * agree-terms action to the fragment's view model or shows a toast asking for the profile data.
 */
package com.quadevik.mitevel.login.fragment

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.login.LoginEvent
import com.quadevik.mitevel.login.LoginViewState

import toast.ToastUtils

/**
 * 提交个人信息
 */
internal class ProfileBaseFragmentSubmitProfileClosure(fragment__: ProfileBaseFragment): (LoginViewState) -> Unit {
    private val fragment = fragment__
    override fun invoke(viewState: LoginViewState) {
        with(viewState.completeInformation){
            // Both conditions must hold: a nickname with at least one character and sex not 0; for
            // example, nickname "a" with sex 0 still shows the toast.
            if(nickName.count()>0&&sex!=0){
                fragment.viewModel.handleAction(LoginEvent.OnAgreeTerms)
            }else{
                ToastUtils.showToast(R.string.account_input_profile_tip)
            }
        }
    }
}
