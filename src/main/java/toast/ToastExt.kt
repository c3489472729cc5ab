package toast

import androidx.annotation.StringRes

/** Shows a string resource as a toast, from any thread. */
fun show(@StringRes resId: Int) = ToastUtils.show(resId)

/** Shows the text as a toast, from any thread; null or empty shows nothing. */
fun showToast(text: String?) = ToastUtils.show(text)

/** Shows this text as a toast, from any thread; an empty text shows nothing. */
@JvmName("showToastOf")
fun String.showToast() = ToastUtils.show(this)
