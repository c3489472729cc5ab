package com.quadevik.mitevel.base.dialog

import android.view.View
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import app.binding.ErrorTextBinding

/**
 * Bottom bar 60dp high, with no dim.
 */
class NetworkDialog : BaseBottomDialog(R.layout.fragment_network_dialog), LoadingDialog {
    override fun getDimAmount(): Float = 0f

    private val binding get() = viewBinding(ErrorTextBinding::bind)

    @JvmField
    var closeListener: DialogCloseListener? = null

    override fun setCloseListener(l: DialogCloseListener) {
        closeListener = l
    }

    override fun onStart() {
        super.onStart()
        // Overrides the WRAP_CONTENT height that super.onStart just applied.
        applyWindowLayout(StatusBarUtils.dpToPx(60f))

    }

    override fun isCanceledOnTouchOutside(): Boolean = cancelable

    override fun getDialogTag(): String = tag

    private val cancelable = true
    private val tag = "BottomNetworkDialog"

    override fun setupViews(view: View) {
        // Retry notifies the close listener, then dismisses; kept here rather than in the shared
        // DialogClickListener so this dialog does not depend on the other screens it casts to.
        binding.textView.setOnClickListener {
            closeListener?.onTryAgain()
            dismiss()
        }
        // Closes by itself after 10 seconds. Tapping the bar also closes it, but only the close
        // button notifies closeListener.
        binding.root.postDelayed({
            dismiss()
        }, 10000)
        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
