package androidx.work.impl.model

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The app's view-binding helper, under the name its callers use: binds a fragment's (or a dialog
 * fragment's) current view with the binding's bind function. It is meant for a property getter, so
 * every read binds the view that exists at that moment.
 */
object ViewBindingUtils {
    @JvmStatic
    fun <T : ViewBinding> viewBinding(bind: (View) -> T, fragment: Fragment): T =
        bind(fragment.requireView())
}
