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

    /**
     * Set by the user service when the signed-in state changes.
     */
    var loggedIn: Boolean by mmkvBoolean(false)

    /**
     * When the current account last signed in (milliseconds), 0 before any login.
     */
    var loginTime: Long by mmkvLong(0)
}
