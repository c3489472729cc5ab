/*
 * Runs the profile step of sign-in, where the user sets a nickname, a gender and an invitation
 * code. Each edit goes to the shared LoginViewModel as a LoginEvent, and the screen is filled back
 * from LoginViewState.completeInformation. That happens when the fragment becomes visible, and
 * through an onEach subscription that keeps the gender buttons in step with state. Submitting goes
 * from the button or from submitProfile into ProfileBaseFragmentSubmitProfileClosure with a
 * current state snapshot, while back press is turned into an OnSubmitProfile event.
 */
package com.quadevik.mitevel.login.fragment

import com.airbnb.mvrx.RedeliverOnStart
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.EmptyTextWatcher
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R as BaseR
import com.quadevik.mitevel.base.ViewUtils.createRedFilledDrawable
import com.quadevik.mitevel.base.ViewUtils.createRedOutlineDrawable
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.login.LoginEvent
import com.quadevik.mitevel.login.LoginViewModel
import com.quadevik.mitevel.login.LoginViewState
import com.quadevik.mitevel.login.activity.LoginActivity
import profile.ProfileInfo
import com.quadevik.mitevel.login.databinding.FragmentProfileBaseBinding

class ProfileBaseFragment : BaseFragment<FragmentProfileBaseBinding>() {
    /**
     * Uses the LoginViewModel that already exists rather than creating one, so this screen reads
     * and writes the same login state as the rest of the login flow.
     */
    val viewModel: LoginViewModel by existingViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBaseBinding =
        FragmentProfileBaseBinding.inflate(inflater, container, false)

    override fun onViewsReady() {
        val window = requireActivity().window
        applyImmerseLayout(this, window, binding.profileBaseTitle)
        binding.etNickname.background = createRedOutlineDrawable(requireContext())
        binding.clGenderMaleArea.background = createRedOutlineDrawable(requireContext())
        binding.clGenderFemaleArea.background = createRedOutlineDrawable(requireContext())
        binding.etInvitationCode.background = createRedOutlineDrawable(requireContext())
        binding.btnSubmit.background = createRedFilledDrawable(requireContext())
        binding.profileBaseTitle.setBackDisable()
        binding.btnSubmit.setOnClickListener {
            withState(viewModel) {
                // Builds the closure and runs it on the state snapshot that withState hands over,
                // the same path submitProfile takes.
                ProfileBaseFragmentSubmitProfileClosure(this)(it)
            }
        }
        binding.etNickname.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text, so the view model holds the latest
                // nickname and nothing is kept in the fragment.
                viewModel.handleAction(LoginEvent.UpdateNickName(s.toString()))
            }
        })
        // The codes 1 and 2 sent here are the values updateGenderViews matches on to highlight
        // male or female.
        binding.clGenderMaleArea.setOnClickListener { viewModel.handleAction(LoginEvent.ChoiceGender(1)) }
        binding.clGenderFemaleArea.setOnClickListener { viewModel.handleAction(LoginEvent.ChoiceGender(2)) }
        binding.etInvitationCode.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.handleAction(LoginEvent.UpdateInvitationCode(s.toString()))
            }
        })
        // Back press is taken over for this fragment's lifecycle: it sends OnSubmitProfile, whose
        // handler drops the unfinished session and shows the sign-in screen again, so back never
        // simply leaves the profile step. The header back control is
        // disabled above for the same reason.
        registerBackPressCallback(this) {
            viewModel.handleAction(LoginEvent.OnSubmitProfile)
            true
        }
    }


    override fun onVisibilityChanged(visible: Boolean) {
        // A missing loginService or avatar URL becomes an empty string, which makes the avatar
        // block below skip.
        viewModel.handleAction(LoginEvent.UpdateAvatar((activity as LoginActivity).loginService?.getAvatarUrl().orEmpty()))
        withState(viewModel) { state ->
            val completeInformation = state.completeInformation
            // With an empty avatar, the image view's picture and outline are left as they were.
            if (completeInformation.avatar.isNotEmpty()) {
                ImageLoader.loadWithFallback(completeInformation.avatar, binding.ivProfileAvatar)
                val context = requireContext()
                val redColor = ContextCompat.getColor(requireContext(), BaseR.color.color_c80102)
                // Oval red outline around the avatar
                val builder = DrawableBuilder()
                builder.properties.shape = 1
                builder.properties.strokeWidth = StatusBarUtils.dpToPxForContext(context, 1.0f)
                builder.properties.strokeColor = redColor
                binding.ivProfileAvatar.background = builder.build()
            }

            // Calling setText fires the text watcher added in onViewsReady, so this sends
            // UpdateNickName again with the same value; the invitation code field behaves the same
            // way.
            binding.etNickname.setText(completeInformation.nickName)
            // Applies the gender styling straight away from this snapshot, without waiting for the
            // onEach subscription.
            updateGenderViews(completeInformation)
            binding.etInvitationCode.setText(completeInformation.invitationCode)
        }
    }

    /** Sends the filled-in profile, as the submit button does. */
    fun submitProfile() {
        // withState calls the closure once with the current state, so the submitted profile is
        // whatever the view model holds at that moment.
        withState(viewModel, ProfileBaseFragmentSubmitProfileClosure(this))
    }

    override fun onPostViewCreated() {
        // Runs again whenever completeInformation changes, for example after a ChoiceGender event,
        // and RedeliverOnStart re-sends the last value when the view starts again, so the
        // highlight matches state after returning to the screen.
        viewModel.onEach(LoginViewState::completeInformation, RedeliverOnStart) {
            updateGenderViews(it)
        }
    }

    /**
     * The chosen option gets a filled background with a white label and icon, and the other option
     * gets a red outline with a red label and icon.
     */
    private fun updateGenderViews(completeInformation: ProfileInfo) {
        val context = requireContext()
        // These are resource ids, not colours, and each one is resolved through
        // ContextCompat.getColor where it is used.
        val redColor = BaseR.color.color_c80102
        val whiteColor = BaseR.color.color_white

        // 1: male selected, 2: female selected, otherwise nothing selected
        when (completeInformation.sex) {
            1 -> {
                binding.tvMale.setTextColor(ContextCompat.getColor(context, whiteColor))
                binding.tvFemale.setTextColor(ContextCompat.getColor(context, redColor))
                binding.ivMale.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, whiteColor))
                binding.ivFemale.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, redColor))
                binding.clGenderMaleArea.background = createRedFilledDrawable(context)
                binding.clGenderFemaleArea.background = createRedOutlineDrawable(context)
            }

            2 -> {
                binding.tvMale.setTextColor(ContextCompat.getColor(context, redColor))
                binding.tvFemale.setTextColor(ContextCompat.getColor(context, whiteColor))
                binding.ivMale.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, redColor))
                binding.ivFemale.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, whiteColor))
                binding.clGenderMaleArea.background = createRedOutlineDrawable(context)
                binding.clGenderFemaleArea.background = createRedFilledDrawable(context)
            }

            else -> {
                // Any sex value other than 1 or 2 shows both options outlined and red, so neither
                // looks selected.
                binding.tvMale.setTextColor(ContextCompat.getColor(context, redColor))
                binding.tvFemale.setTextColor(ContextCompat.getColor(context, redColor))
                binding.ivMale.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, redColor))
                binding.ivFemale.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, redColor))
                binding.clGenderMaleArea.background = createRedOutlineDrawable(context)
                binding.clGenderFemaleArea.background = createRedOutlineDrawable(context)
            }
        }
    }

}
