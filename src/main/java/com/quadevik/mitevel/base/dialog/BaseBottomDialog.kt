/*
 * Turns BaseDialog into a bottom sheet. onCreate sets a no-title style with the BottomDialog theme
 * and runs router injection. onStart stretches the window to full width at the bottom, with the
 * dim from getDimAmount. Subclasses change the dim by overriding getDimAmount, or change the
 * height by calling applyWindowLayout again after super.onStart.
 */
package com.quadevik.mitevel.base.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.quadevik.mitevel.base.R
import router.RouterHelper

/**
 * 显示在屏幕底部的Dialog。
 */
abstract class BaseBottomDialog(@LayoutRes private val layoutResId: Int) : BaseDialog(layoutResId) {

    open fun getDimAmount(): Float = 0.2f
    val height: Int = WindowManager.LayoutParams.WRAP_CONTENT


    /**
     * Does nothing until the dialog exists, so call it from onStart or later. Any failure is
     * printed, not thrown.
     */
    fun applyWindowLayout(height: Int) {
        try {
            val dialog = dialog ?: return

            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)

            dialog.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            val params = dialog.window?.attributes
            if (null != params) params.dimAmount = getDimAmount()
            dialog.window?.attributes = params
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val style = STYLE_NO_TITLE
        val theme = R.style.BottomDialog
        setStyle(style, theme)
        // Register for Router Injected
        RouterHelper.getInstance().inject(this)
    }

    override fun onStart() {
        super.onStart()
        applyWindowLayout(height)
    }

    @SuppressLint("RestrictedApi")
    final override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }

    final override fun getLayoutResId(): Int = layoutResId
}
