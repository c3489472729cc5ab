package com.quadevik.mitevel.base.share.manager

import android.net.Uri
import androidx.core.content.FileProvider
import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File

/**
 * A content Uri other apps may read (the share intents put it in EXTRA_STREAM), served by the
 * app's FileProvider (authority "<package>.fileprovider", paths in res/xml/p6_file_paths.xml).
 */
fun File.getFileUri(): Uri {
    val context = ContextUtils.getAppContext()
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this)
}
