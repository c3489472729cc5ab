/*
 * Keeps a Long upload timestamp in the MMKV store "mitevel.app". It reads 0 until it is first set.
 */
package com.quadevik.mitevel.task.report

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong as longPreference

class LastUploadTimeStore: MMKVOwner {
    override val id: String
        get() = "mitevel.app"

    var lastUploadTime: Long by longPreference(0L)

}
