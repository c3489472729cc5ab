package com.quadevik.mitevel.login.fragment

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.existingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.throttleClick
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.base.drawabletollbox.DrawableProperties
import com.quadevik.mitevel.login.LoginEvent
import com.quadevik.mitevel.login.LoginViewModel
import com.quadevik.mitevel.login.fragment.PrivacyLinkSpan
import com.quadevik.mitevel.login.fragment.ServiceLinkSpan
import com.quadevik.mitevel.login.stat.LoginStatEvent
import databinding.LoginMainBinding

class LoginMainFragment : BaseFragment<ViewBinding>() {

    /**
     * Shares the LoginViewModel already created in the host activity scope; Mavericks throws if
     * none exists yet.
     */
    private val viewModel: LoginViewModel by existingViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return LoginMainBinding.inflate(inflater, parent, false)
    }

    override fun onViewsReady() {
        (binding!! as LoginMainBinding).run {
            // Google button style: red fill and red 1dp border with 4dp corners. The later
            // strokeWidth assignment overrides the earlier 1.
            fun DrawableProperties.modifyBg() {
                shape = GradientDrawable.RECTANGLE
                this.strokeWidth = 1
                this.solidColor = ContextCompat.getColor(requireContext(), R.color.color_DF6658)
                cornerRadius = StatusBarUtils.dpToPxForContext(requireContext(), 4f)
                strokeWidth = StatusBarUtils.dpToPxForContext(requireContext(), 1f)
                strokeColor = ContextCompat.getColor(requireContext(), R.color.color_DF6658)
            }
            // Facebook button style: blue fill with a darker blue 1dp border and 4dp corners.
            fun DrawableProperties.modify() {
                shape = GradientDrawable.RECTANGLE
                this.strokeWidth = 1
                this.solidColor = ContextCompat.getColor(requireContext(), R.color.color_506EA4)
                cornerRadius = StatusBarUtils.dpToPxForContext(requireContext(), 4f)
                strokeWidth = StatusBarUtils.dpToPxForContext(requireContext(), 1f)
                strokeColor = ContextCompat.getColor(requireContext(), R.color.color_213D84)
            }
            facebookLoginBtn.background = DrawableBuilder().apply {
                properties.modify()
            }.build()
            googleLoginBtn.background = DrawableBuilder().apply {
                properties.modifyBg()
            }.build()
            facebookLoginBtn.throttleClick(this@LoginMainFragment) {
                viewModel.handleAction(LoginEvent.OnFaceBookLogin(requireActivity()))
            }
            googleLoginBtn.throttleClick(this@LoginMainFragment) {
                viewModel.handleAction(LoginEvent.OnGoogleLogin(requireActivity()))
            }
            ivFeedback.throttleClick(this@LoginMainFragment) {
                ARouter.getInstance().build("/setting/feedback").navigation()
                com.quadevik.mitevel.login.stat.LoginStatEvent(CommonEventValue.Action.CLICK).apply {
                    btnParam.set(LoginStatEvent.Btn.FEEDBACK)
                }.report()
            }
            ivBack.throttleClick(this@LoginMainFragment) {
                // Back finishes the whole host activity, not just this fragment.
                activity?.finish()
            }
            ivBack.isVisible = true
            ivFeedback.isVisible = true
            applyImmerseLayout(requireActivity().window, ivBack)
            applyImmerseLayout(requireActivity().window, ivFeedback)
            // Dark status bar icons keep them readable over this screen.
            ImmersionBar.with(this@LoginMainFragment)
                .statusBarDarkFont(true)
                .init()

            // Without LinkMovementMethod the TextView does not deliver taps to the link spans set
            // below.
            userAgreementTv.movementMethod = LinkMovementMethod.getInstance()
            val privacyPolicy = getString(R.string.account_privacy_policy)
            val serviceTerms = getString(R.string.account_service_terms)
            val text =
                getString(R.string.account_user_agreement_tips, privacyPolicy, serviceTerms)
            val spannableStringBuilder = SpannableStringBuilder(text)
            // The formatted tip must contain both link strings, including in every translation.
            // indexOf returns -1 otherwise, and setSpan would then throw. Only the first
            // occurrence of each string is linked.
            val privacyPolicyStart = text.indexOf(privacyPolicy)
            val serviceTermsStart = text.indexOf(serviceTerms)
            spannableStringBuilder.apply {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
                setSpan(
                    PrivacyLinkSpan(requireContext(), R.color.color_B51417),
                    privacyPolicyStart,
                    privacyPolicyStart + privacyPolicy.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ServiceLinkSpan(requireContext(), R.color.color_B51417),
                    serviceTermsStart,
                    serviceTermsStart + serviceTerms.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A transparent highlight stops the default tap highlight from flashing behind the
            // tapped link.
            val disableColor = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
            userAgreementTv.highlightColor = disableColor
            userAgreementTv.text = spannableStringBuilder
        }
    }
}
