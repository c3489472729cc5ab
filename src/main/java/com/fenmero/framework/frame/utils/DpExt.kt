package com.fenmero.framework.frame.utils

/** This many dp in whole pixels of the app's display. */
val Float.dp: Int
    get() = StatusBarUtils.dpToPx(this)
