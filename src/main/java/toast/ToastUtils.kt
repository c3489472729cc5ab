/*
 * Every toast path ends in makeText or in one of two runnables. The text and resource shows build
 * a ToastRunnable or ToastRunnable2 and either run it in place or post it. showOnMainThread and
 * showText post to the handler even when called from the main thread. One lazily built main-looper
 * handler serves every post.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.ToastRunnable
import com.fenmero.framework.frame.utils.ToastRunnable2

/**
 * Shows toasts from any thread: on the main thread at once, elsewhere posted to it. Durations are
 * in milliseconds; 3 seconds or more shows a long toast.
 */
object ToastUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun canShowDirectly(): Boolean = isMainThread()

    @JvmStatic
    fun makeText(duration: Int, context: Context?, text: CharSequence): Toast =
        Toast.makeText(context ?: ContextUtils.getAppContext(), text,
            if (duration >= 3000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    @JvmStatic
    fun makeText(context: Context?, @StringRes resId: Int, duration: Int): Toast {
        // The string is resolved against the same context that will show the toast.
        val ctx = context ?: ContextUtils.getAppContext()
        return makeText(duration, ctx, ctx.getString(resId))
    }

    fun makeToast(duration: Int, context: Context?, text: CharSequence): Toast = makeText(duration, context, text)

    @JvmStatic
    fun showOnMainThread(duration: Int, text: String) {
        // The toast is built inside the posted block, so it is created on the main thread and
        // always with the app context.
        mainHandler.post { makeText(duration, ContextUtils.getAppContext(), text).show() }
    }

    @JvmStatic
    fun showText(duration: Int, text: String) = showOnMainThread(duration, text)

    fun showText(text: String?) = show(text)

    fun show(text: String?) {
        // Null or empty text returns before any runnable is built or posted.
        if (text.isNullOrEmpty()) return
        val runnable = ToastRunnable(text)
        if (isMainThread()) runnable.run() else mainHandler.post(runnable)
    }

    fun show(@StringRes resId: Int) {
        val runnable = ToastRunnable2(resId)
        if (isMainThread()) runnable.run() else mainHandler.post(runnable)
    }

    fun showToast(text: String?) = show(text)

    fun showToast(@StringRes resId: Int) = show(resId)

    fun showResource(@StringRes resId: Int) = show(resId)

    fun toast(text: String?) = show(text)
}
