/*
 * Shows a phone-binding dialog in which the user picks a phone code from a list filtered by remote
 * region flags and types a number. The confirm button dispatches a send-code action to the
 * fragment's PayoutViewModel. Two state subscriptions then drive the result: a positive timestamp
 * is passed to onBindSuccess with the chosen code and number, and the dialog is dismissed. A true
 * isLoading shows the bind error toast. Callers set phoneBean and onBindSuccess before the dialog
 * is shown, so that setupViews can prefill from phoneBean.
 */
package com.quadevik.mitevel.payment.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.work.impl.model.ViewBindingUtils
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.quadevik.mitevel.base.R as BaseR
import com.quadevik.mitevel.base.ViewUtils
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.payment.R
import com.quadevik.mitevel.payment.data.PhoneBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType
import com.quadevik.mitevel.payment.databinding.LayoutBindNewPhoneDialogBinding
import com.quadevik.mitevel.payment.payout.PayoutState
import com.quadevik.mitevel.payment.payout.BindPhoneAction
import com.quadevik.mitevel.payment.payout.PayoutViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import countrylang.CountryLangProvider
import toast.ToastUtils
import adconfig.RemoteConfigImpl
import java.util.Locale

class BindPhoneDialog : BaseDialog(R.layout.layout_bind_new_phone_dialog) {

    /**
     * When set, setupViews preselects the entry whose phoneCode equals its code and prefills the
     * number field with its number.
     */
    var phoneBean: PhoneBean? = null
    /**
     * Called from onViewReady with the state's positive timestamp as phoneId, plus the code and
     * number captured when confirm was tapped.
     */
    var onBindSuccess: ((phoneId: Long, phoneCode: String, phoneNumber: String) -> Unit)? = null

    override fun isCancelableDialog(): Boolean = true
    private val dismissOnSuccess: Boolean = true

    /**
     * Stays empty until the spinner reports a selection, and the confirm handler rejects an empty
     * value.
     */
    private var phoneCode: String = ""
    private var countryName: String = ""
    private var phoneNumber: String = ""

    /** Hides the soft keyboard attached to the given view's window. */
    internal fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private val viewModel: PayoutViewModel by fragmentViewModel()

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    override fun show2(fragmentManager: FragmentManager) {
        show(fragmentManager, BindPhoneDialog::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Sets the width to 95% of the screen, so a 1080 px wide screen gives int(1026.0) = 1026
        // px.
        val width = (StatusBarUtils.getScreenWidth(requireContext()) * 0.95).toInt()
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the rounded white drawable on contentLayout define
        // the visible shape.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun getBinding(): LayoutBindNewPhoneDialogBinding {
        return ViewBindingUtils.viewBinding(LayoutBindNewPhoneDialogBinding::bind, this)
    }

    override fun setupViews(view: View) {
        // outside touch hides keyboard
        (getBinding().root.parent.parent as ViewGroup).setOnClickListener {
            hideKeyboard(getBinding().phone)
        }

        getBinding().contentLayout.background = ViewUtils.createWhiteRoundedDrawable(requireContext(), 16f)
        getBinding().tvConfirm.background = ViewUtils.createRedPillDrawable(requireContext())
        getBinding().tvCancel.background = ViewUtils.createWhiteOutlinedDrawable(requireContext())
        // fill in description
        getBinding().descIv.text = getString(
            BaseR.string.bind_phone_dialog_desc,
            getString(WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME.resId)
        )
        val adapter = PhoneCodeAdapter(
            ContextUtils.getAppContext(),
            R.layout.layout_phone_code_select
        )
        // The !! below throws if localConfig2 is null.
        val countryFlag = RemoteConfigImpl.localConfig2
        val countryLangEntity = CountryLangProvider().current()
        val array = countryFlag!!.filter { flag ->
            val key = flag.countryCode.lowercase()
            // Uses supportTaskRegion when it is non-null and non-empty, and otherwise the
            // defaults. An entry is kept only when its lowercased country code maps to true, so
            // missing or false keys drop it.
            val map = RemoteConfigImpl.supportTaskRegion
                ?.takeIf { it.isNotEmpty() }
                ?: RemoteConfigImpl.supportTaskRegionDefaults
            map[key] == true
        }
        adapter.values = array.toTypedArray()
        // preselect the saved phone's code, or else the current country (last match wins)
        var selectIndex = 0
        if (phoneBean != null) {
            array.forEachIndexed { index, code ->
                if (code.phoneCode == phoneBean!!.code) {
                    selectIndex = index
                }
            }
        } else {
            array.forEachIndexed { index, code ->
                if (code.countryCode.lowercase(Locale.ROOT) ==
                    countryLangEntity.country.lowercase(Locale.ROOT)
                ) {
                    selectIndex = index
                }
            }
        }

        getBinding().phoneCode.adapter = adapter
        getBinding().phoneCode.prompt = ContextUtils.getResString(BaseR.string.select_phone_code)
        // The selection is applied before the listener is attached. phoneCode and countryName are
        // therefore filled only when the spinner later delivers onItemSelected.
        getBinding().phoneCode.setSelection(selectIndex)
        getBinding().phoneCode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes the filtered list, which is the same array given to the
                    // adapter, so the two stay aligned.
                    val selectedCode = array[position]
                    phoneCode = selectedCode.phoneCode
                    countryName = selectedCode.countryCode
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        phoneBean?.let {
            getBinding().phone.setText(it.number)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().tvConfirm.setOnClickListener {
            // The number is trimmed and stored in a field so that the success callback reports the
            // number that was submitted.
            phoneNumber = getBinding().phone.text.toString().trim()
            // The code is checked before the number, so with both missing only the code prompt
            // appears.
            if (phoneCode.isEmpty()) {
                Toast.makeText(requireContext(), "Select country code", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (phoneNumber.isEmpty()) {
                Toast.makeText(requireContext(), "Enter phone number", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The result is not handled here. It arrives through the state subscriptions set up in
            // onViewReady.
            viewModel.dispatch(BindPhoneAction.SendCodeAction(phoneCode, phoneNumber))
        }
        getBinding().tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewReady() {
        // The UniqueOnly key embeds this instance's string form, so each dialog instance gets its
        // own delivery id and replays only values it has not yet seen.
        viewModel.onEach(
            PayoutState::timestamp,
            PayoutState::isFirstTime,
            deliveryMode = UniqueOnly("bind_phone_result_${this}")
        ) { phoneId, _ ->
            if(phoneId > 0) {
                onBindSuccess?.invoke(
                    phoneId,
                    phoneCode,
                    phoneNumber
                )
                if (dismissOnSuccess) {
                    dismissSafely()
                }
            }
        }
        viewModel.onEach(
            PayoutState::isLoading,
            PayoutState::isFirstTime,
            deliveryMode = UniqueOnly("bind_phone_result_error_${this}")
        ) { error, _ ->
            if(error) {
                ToastUtils.makeText(requireContext(), BaseR.string.bind_phone_error, 1000).show()
            }
        }
    }

    companion object
}
