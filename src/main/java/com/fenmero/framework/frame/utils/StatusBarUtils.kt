/*
 * Converts dp and sp to pixels and reports screen and status-bar sizes from display metrics,
 * mostly through the application context. Two results are cached for the life of the process: the
 * status-bar height, read once from the platform dimension resource, and the real display size for
 * each orientation, fetched from the window manager on first request.
 */
package com.fenmero.framework.frame.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {
    /**
     * Index 0 holds the portrait size; index 1 holds every other orientation.
     */
    private val sizeCache = arrayOfNulls<Point>(2)

    @JvmStatic
    private var statusBarHeight = -1

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val p = ContextUtils.getAppContext().resources
        val scale = p.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (dp * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPxForContext(context: Context, dp: Float): Int {
        return (dp * getDisplayMetrics2(context).density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return getDisplayMetrics2(context).heightPixels
    }

    @JvmStatic
    fun getDefaultTextSizePx(): Int {
        // 14 sp is converted with the app's metrics and then truncated, not rounded.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            getDisplayMetrics2(
                ContextUtils.getAppContext()
            )
        )
            .toInt()
    }

    @JvmStatic
    fun getDisplayMetrics2(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    @JvmStatic
    fun getStatusBarHeight(window: Window?, context: Context): Int {
        // -1 means not yet found. If the resource id is missing the value stays -1, so the lookup
        // repeats on every call and -1 is returned.
        if (statusBarHeight == -1) {
            val resourceId = ContextUtils.getAppContext().resources
                .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = ContextUtils.getAppContext().resources
                    .getDimensionPixelSize(resourceId)
            }
        }

        return statusBarHeight
    }

    @JvmStatic
    fun getCurrentScreenHeight(): Int {
        return getScreenHeight(ContextUtils.getAppContext())
    }

    @JvmStatic
    fun getCurrentScreenWidth(): Int {
        return getScreenWidth(ContextUtils.getAppContext())
    }

    @JvmStatic
    fun getRealScreenSize(activity: Activity): Point {
        val config = activity.resources?.configuration ?: activity.resources.configuration
        val orientation = config.orientation
        val index = if (orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1
        // The cached Point itself is returned, so a caller that changes it changes what later
        // calls return.
        sizeCache[index]?.let { return it }
        val size = Point()
        sizeCache[index] = size
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getRealSize(size)
        return size
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics2(context).widthPixels
    }
}

/**
 * This many dp in pixels, rounded as dpToPx rounds.
 */
val Float.dp: Int
    get() = StatusBarUtils.dpToPx(this)
