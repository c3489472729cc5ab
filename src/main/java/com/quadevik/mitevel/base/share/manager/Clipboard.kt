package com.quadevik.mitevel.base.share.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.fenmero.framework.frame.utils.ContextUtils

/**
 * Puts text on the clipboard under label; false when the clipboard is not there or refuses it.
 */
fun copyToClipboard(label: String, text: String): Boolean = try {
    val clipboard = ContextUtils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
    clipboard != null
} catch (e: RuntimeException) {
    false
}
