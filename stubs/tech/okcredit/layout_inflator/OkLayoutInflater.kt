// Stand-in for OkLayoutInflater (tech.okcredit.layout_inflator), which no registry here serves: it
// inflates a layout off the caller's frame and hands the view to a callback on the main thread.
// Here the layout is inflated on the main thread and the callback is posted after the caller returns.
package tech.okcredit.layout_inflator

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

class OkLayoutInflater private constructor(private val contextProvider: () -> Context) {
    constructor(fragment: Fragment) : this({ fragment.requireContext() })

    constructor(activity: Activity) : this({ activity })

    private val mainHandler = Handler(Looper.getMainLooper())

    fun inflate(@LayoutRes resId: Int, parent: ViewGroup?, callback: (View) -> Unit) {
        mainHandler.post {
            val view = LayoutInflater.from(contextProvider()).inflate(resId, parent, false)
            callback(view)
        }
    }
}
