package com.quadevik.mitevel.base.notification

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvBool

/**
 * Stored in the MMKV instance "mitevel.app". The news bar and subscriptions default on, and
 * switchSystemOff defaults off.
 */
class NotificationSettings : MMKVOwner {
    override val id: String
        get() = "mitevel.app"
    var switchNewsBar by mmkvBool(true)

    var switchSubscribe by mmkvBool(true)

    var switchSystemOff by mmkvBool(false)
}
