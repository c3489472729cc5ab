package com.quadevik.mitevel.news.detail

import android.content.Context
import android.view.View

/** [dp] density-independent pixels in pixels, as a Float. */
fun Context.dpf(dp: Float): Float = dp * resources.displayMetrics.density

/** Helpers of the article screen. */
object LQSystemUtils {
    /** True once [view] cannot scroll further down. */
    fun isScrollToBottom(view: View): Boolean = !view.canScrollVertically(1)
}

/** Route extras the article screen sends. */
object ARouterConstants {
    object MainActivity {
        /** Set when the main screen is opened by leaving an article with the back button. */
        const val PRESS_BACK = "press_back"
    }
}
