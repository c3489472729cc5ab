/*
 * Fills a MeFragment's loginService and taskService when inject is called.
 */
package com.quadevik.mitevel.user.me

import androidx.activity.t_2
import androidx.appcompat.app.d0_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.task.export.TaskService

// Injects the services of MeFragment by their router paths.
class `MeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = t_2.g(SerializationService::class.java)
        // Throws ClassCastException if inject gets anything other than a MeFragment.
        target as MeFragment
        // Casting to a non-null service type throws if the lookup returns null or another type, so
        // the fields are never left silently unset.
        target.loginService = (d0_2.a("/login/service") as LoginService)
        target.taskService = (d0_2.a("/task/service") as TaskService)
    }
}
