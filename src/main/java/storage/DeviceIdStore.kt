package storage

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvNullableString

/**
 * Keeps the device id that DeviceIdProvider builds, so it stays the same across restarts.
 */
class DeviceIdStore : MMKVOwner {
    override val id: String = "device_id"

    /** Null until DeviceIdProvider has built and written an id. */
    var storedDeviceId by mmkvNullableString()
}
