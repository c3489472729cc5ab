/*
 * Factory for rounded-rectangle backgrounds built with DrawableBuilder. Each one converts its
 * sizes through StatusBarUtils.dpToPxForContext and reads its colors from resources of the given
 * context.
 */
package com.quadevik.mitevel.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder

object ViewUtils {
    /** The white rounded card background, under the name the message rows use. */
    fun roundedBackground(context: Context, radiusDp: Float): Drawable =
        createWhiteRoundedDrawable(context, radiusDp)

    // 创建红色填充样式
    fun createRedFilledDrawable(context: Context): Drawable {
        return DrawableBuilder().apply {
            shape = GradientDrawable.RECTANGLE
            // 4 dp corners give a slightly rounded rectangle, unlike the 23 dp pill shapes below.
            cornerRadius = StatusBarUtils.dpToPxForContext(context, 4f)
            solidColor = ContextCompat.getColor(context, R.color.color_c80102)
        }.build()
    }

    // 创建白色带红色边框样式
    fun createWhiteOutlinedDrawable(context: Context): Drawable {
        return DrawableBuilder().apply {
            shape = GradientDrawable.RECTANGLE
            strokeColor = ContextCompat.getColor(context, R.color.color_e44d55)
            strokeWidth = StatusBarUtils.dpToPxForContext(context, 1f)
            solidColor = ContextCompat.getColor(context, R.color.white)
            // Text colors are set on the builder too, the same for the enabled and disabled
            // states.
            textColor = ContextCompat.getColor(context, R.color.color_FF898E98)
            disabledTextColor = ContextCompat.getColor(context, R.color.color_FF898E98)
            cornerRadius = StatusBarUtils.dpToPxForContext(context, 23f)
        }.build()
    }

    // 创建红色边框样式
    fun createRedOutlineDrawable(context: Context): Drawable {
        return DrawableBuilder().apply {
            shape = GradientDrawable.RECTANGLE
            strokeWidth = 1
            cornerRadius = StatusBarUtils.dpToPxForContext(context, 4f)
            // The converted 1 dp width is what takes effect, since it is assigned after the plain
            // 1.
            strokeWidth = StatusBarUtils.dpToPxForContext(context, 1f)
            strokeColor = ContextCompat.getColor(context, R.color.color_c80102)
        }.build()
    }

    // 创建红色胶囊样式
    fun createRedPillDrawable(context: Context): Drawable {
        return DrawableBuilder().apply {
            shape = GradientDrawable.RECTANGLE
            solidColor = ContextCompat.getColor(context, R.color.color_c80102)
            // A 23 dp radius fully rounds the ends of buttons up to 46 dp tall, which gives the
            // pill shape.
            cornerRadius = StatusBarUtils.dpToPxForContext(context, 23f)
        }.build()
    }

    /**
     * White fill, with radiusPx passed through the same dp conversion as the other sizes.
     */
    fun createWhiteRoundedDrawable(context: Context, radiusPx: Float): Drawable =
        DrawableBuilder()
            .apply {
                shape = GradientDrawable.RECTANGLE
                solidColor = ContextCompat.getColor(context, R.color.white)
                cornerRadius = StatusBarUtils.dpToPxForContext(context, radiusPx)
            }
            .build()
}
