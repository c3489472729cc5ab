/*
 * Keeps a fetch timestamp, defaulting to 0, and a JSON string in an MMKV namespace the caller
 * names.
 */
package com.quadevik.mitevel.video.repository

import com.fenmero.framework.frame.storage.mmkv.MMKVNamespace as MMKVStore
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class VideoCategoryCachePrefs(namespace: String) : MMKVStore(namespace) {
    var fetchedAt: Long by mmkvLong(default = 0)

    var categoriesJson: String by mmkvString(default = "")
}
