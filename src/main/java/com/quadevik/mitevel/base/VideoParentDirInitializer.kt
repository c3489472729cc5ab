package com.quadevik.mitevel.base

import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File

/**
 * Gives a "videos" folder in the external cache, or in the internal cache when that is null.
 */
public val videoParentDirInitializer: () -> File = {
    val videoCacheDir = ContextUtils.getExternalCacheDirectory()
        ?: ContextUtils.getCacheDirectory()
    File(videoCacheDir, "videos")
}
