package androidx.core.view

import android.view.View

/**
 * The one-shot pre-draw call under the name the news list uses (an app class kept under this
 * package name).
 */
object n0_2 {
    /** Runs [action] once, just before [view] is next drawn. */
    @JvmStatic
    fun a(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)
}
