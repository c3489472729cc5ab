package com.quadevik.mitevel.video.main

import android.util.Log
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper

/** Notes in the log which category tab was selected, and under which name it was shown. */
internal fun ApiExceptionMapper.trackCategory(category: String, name: String) {
    Log.d("VideoCategory", "selected $category ($name)")
}
