package app.user

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner as MmkvStorage
import com.fenmero.framework.frame.storage.mmkv.mmkvBool as mmkvBoolean
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class UserStorage : MmkvStorage {
    override val id: String
        get() = "mitevel.app"

    /**
     * Before anything is saved, uid reads 0 and name reads an empty string.
     */
    var uid: Long by mmkvLong(0)

    var name: String by mmkvString("")

    /**
     * Unlike name and loginType, avatarUrl defaults to null.
     */
    var avatarUrl: String? by mmkvString(null)

    var needToComplete: Boolean by mmkvBoolean(false)

    var loginType: String by mmkvString("")

    var isGuestLogin: Boolean by mmkvBoolean(false)
}
