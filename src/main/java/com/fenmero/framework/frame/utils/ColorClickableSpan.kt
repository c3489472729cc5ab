/*
 * Clickable text span drawn in a color resource with no underline and no background. Subclasses
 * supply the click by overriding onClick, while the drawing is fixed because updateDrawState is
 * final.
 */
package com.fenmero.framework.frame.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

open class ColorClickableSpan(private val context: Context, private val colorRes: Int) :
    ClickableSpan() {

    override fun onClick(widget: View) {

    }

    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(context, colorRes)
        ds.bgColor = 0
    }


}
