/*
 * Sets UserActivity's injected fields: inject fetches the serialization service, then resolves the
 * "/login/service" route to fill the lateinit loginService.
 */
package com.quadevik.mitevel.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadevik.mitevel.login.export.LoginService

class `UserActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is null or is not a UserActivity.
        val substitute = `object` as UserActivity
        substitute.loginService = ARouter.getInstance().build("/login/service").navigation() as LoginService
    }
}
