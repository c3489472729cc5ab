package com.quadevik.mitevel.base.dialog

import android.view.View
import android.widget.TextView
import com.quadevik.mitevel.base.R

/**
 * The app's plain confirm dialog: a title, a message and up to two buttons. It is made with
 * Builder, set either through its properties or fluently. A button whose text is empty is hidden;
 * each click runs its callback and the listener, then closes the dialog.
 */
class CommonDialog<T : CommonDialog.Builder> private constructor(private val builder: T) :
    BaseDialog(R.layout.layout_common_dialog) {

    /** Button callbacks given as an object; both do nothing by default. */
    interface DialogClickListener {
        fun onPositiveClick(dialog: CommonDialog<*>) {}
        fun onNegativeClick(dialog: CommonDialog<*>) {}
    }

    override fun isCancelableDialog(): Boolean = builder.cancelable && builder.cancelableOnBack && !builder.forceUpdate

    override fun isCanceledOnTouchOutside(): Boolean =
        builder.cancelable && builder.cancelableOnTouchOutside && !builder.forceUpdate

    override fun setupViews(view: View) {
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val content = view.findViewById<TextView>(R.id.tv_content)
        val confirm = view.findViewById<TextView>(R.id.tvConfirm)
        val cancel = view.findViewById<TextView>(R.id.tvCancel)
        title.text = builder.title
        title.visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        content.text = builder.message
        content.visibility = if (builder.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        confirm.text = builder.positiveText
        confirm.visibility = if (builder.positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
        cancel.text = builder.negativeText
        // A forced update leaves no way but the positive button.
        cancel.visibility =
            if (builder.negativeText.isNullOrEmpty() || builder.forceUpdate) View.GONE else View.VISIBLE
        confirm.setOnClickListener {
            builder.onPositive?.invoke()
            builder.listener?.onPositiveClick(this)
            if (!builder.forceUpdate) dismiss()
        }
        cancel.setOnClickListener {
            builder.onNegative?.invoke()
            builder.listener?.onNegativeClick(this)
            dismiss()
        }
    }

    open class Builder {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var cancelable: Boolean = true
        var cancelableOnTouchOutside: Boolean = true
        var cancelableOnBack: Boolean = true
        var forceUpdate: Boolean = false
        var onPositive: (() -> Unit)? = null
        var onNegative: (() -> Unit)? = null
        var listener: DialogClickListener? = null

        /** Another name for message. */
        var content: String?
            get() = message
            set(value) {
                message = value
            }

        /** Another name for positiveText. */
        var confirmText: String?
            get() = positiveText
            set(value) {
                positiveText = value
            }

        /** Another name for negativeText. */
        var cancelText: String?
            get() = negativeText
            set(value) {
                negativeText = value
            }

        /** Another name for onPositive. */
        var onConfirm: (() -> Unit)?
            get() = onPositive
            set(value) {
                onPositive = value
            }

        /** Another name for onNegative. */
        var onCancel: (() -> Unit)?
            get() = onNegative
            set(value) {
                onNegative = value
            }

        /** Asks for the cancel button; it shows when it has a text. */
        var showCancel: Boolean = false

        fun title(title: String?) = apply { this.title = title }

        fun message(message: String?) = apply { this.message = message }

        fun positiveText(text: String?) = apply { positiveText = text }

        fun negativeText(text: String?) = apply { negativeText = text }

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun listener(listener: DialogClickListener) = apply { this.listener = listener }

        fun onNegative(action: () -> Unit) = apply { onNegative = action }

        fun build(): CommonDialog<Builder> = CommonDialog(this)
    }
}
