package androidx.core.util

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view lookup the hand-written binding closures call (an app class kept under this package
 * name).
 */
object b_2 {
    /** The view with [id] among [view]'s descendants; null when there is none. */
    @JvmStatic
    fun C(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
