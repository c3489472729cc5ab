/*
 * Keeps the user's basic profile both in the MMKV-backed UserStorage and in the UserService taken
 * from the router. saveUserInfo writes uid, nickname and avatar locally, then hands the full
 * object to the service.
 */
package app.user

import com.alibaba.android.arouter.facade.template.IProvider
import com.quadevik.mitevel.user.export.UserService
import com.quadevik.mitevel.user.export.data.UserInfo
import router.RouterHelper

class UserSessionManager {

    val storage = UserStorage()
    private val userService: UserService

    init {
        RouterHelper.getInstance()
        // The !! makes construction throw if the router returns no provider.
        val provider: IProvider = RouterHelper.getInstance().navigation(UserService::class.java)!!
        userService = provider as UserService
    }

    fun saveUserInfo(userInfo: UserInfo) {
        storage.uid = userInfo.uid
        storage.name = userInfo.nickName
        storage.avatarUrl = userInfo.avatar
        userService.saveUserInfo(userInfo)
    }

    fun setNeedToComplete(needToComplete: Boolean) {
        storage.needToComplete = needToComplete
    }


}
