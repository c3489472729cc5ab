/*
 * Screen at route "/user/activity" that builds its layout from ActivityUserBinding and gets its
 * LoginService through ARouter injection.
 */
package com.quadevik.mitevel.user

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.login.export.LoginService
import userbinding.ActivityUserBinding

/**
 * 个人中心
 */
@Route(path = "/user/activity")
class UserActivity : BaseActivity() {

    /**
     * Because this is lateinit, reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    override fun createBinding(): ViewBinding = ActivityUserBinding.inflate(layoutInflater)

}
