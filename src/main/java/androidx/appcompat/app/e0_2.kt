package androidx.appcompat.app

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fenmero.framework.frame.utils.ContextUtils

/**
 * The app's resource helper, under the name its callers use: reads a resource through the
 * application context, so views and services can read one without a context of their own.
 */
object e0_2 {
    /**
     * The colour a colour resource resolves to.
     */
    @JvmStatic
    @ColorInt
    fun l(@ColorRes id: Int): Int = ContextCompat.getColor(ContextUtils.getAppContext(), id)
}
