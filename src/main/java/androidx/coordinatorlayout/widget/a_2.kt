package androidx.coordinatorlayout.widget

import router.navigateWithExtra

/**
 * The app's navigation helper under the name the video page calls (an app class kept under this
 * package name).
 */
object a_2 {
    /** Opens the screen routed at [path] with one string extra. */
    @JvmStatic
    fun f(path: String, key: String, value: String) = navigateWithExtra(path, key, value)
}
