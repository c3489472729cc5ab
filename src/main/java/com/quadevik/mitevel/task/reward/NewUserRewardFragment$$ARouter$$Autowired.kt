/*
 * Fills a NewUserRewardFragment's dependencies. inject casts target, so any other type throws
 * ClassCastException. It also stores a SerializationService in its own field and sets the
 * fragment's loginService from the "/login/service" path.
 */
package com.quadevik.mitevel.task.reward

import androidx.activity.t_2
import androidx.appcompat.app.d0_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadevik.mitevel.login.export.LoginService

class `NewUserRewardFragment$$ARouter$$Autowired` :ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = t_2.g(SerializationService::class.java) as SerializationService?
        val substitute = target as NewUserRewardFragment
        // 使用 ARouter 构造登录 Service 对象
        substitute.loginService = d0_2.a("/login/service") as LoginService
    }
}
