/*
 * Extensions that show or hide a view; hiding sets GONE, so the view also gives up its layout
 * space, and every alias below and the object's methods end in show() or hide().
 */
package com.fenmero.framework.frame.utils.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.visibleView() = show()

fun View.hideView() = hide()

fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

/** The same calls for code that names the views as arguments. */
object ViewVisibilityExtensions {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
