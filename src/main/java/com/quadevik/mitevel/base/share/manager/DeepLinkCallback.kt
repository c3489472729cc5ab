package com.quadevik.mitevel.base.share.manager

import android.net.Uri

/**
 * Receives the deep link a dynamic link (or, without one, the intent itself) points at.
 */
interface DeepLinkCallback {
    fun handleDeepLink(uri: Uri)
}
