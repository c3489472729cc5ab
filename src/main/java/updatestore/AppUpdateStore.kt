package updatestore

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvNullableString

/**
 * Keeps the device id between starts (read by the network start into d_2.h).
 */
class AppUpdateStore : MMKVOwner {
    override val id = "mitevel.device"

    var cachedValue by mmkvNullableString()
}
