package com.quadevik.mitevel.login.export

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Exposed as an ARouter IProvider, so callers obtain the login service by route instead of
 * constructing an implementation.
 */
interface LoginService : IProvider {


    /**
     * 判断是否登录
     *
     * @param activity 当前Context
     * @return 是否登录
     */
    fun isLoggedIn(activity: Context): Boolean

    /**
     * 用户登出
     */
    fun logout()

    /**
     * 删除用户本地信息
     */
    fun clearSession()

    /**
     * 获取用户token
     *
     * @return 用户token
     */
    fun getAccessToken(): String?

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    fun getUserName(): String?

    /**
     * 获取用户头像地址，未设置时为空字符串
     */
    fun getAvatarUrl(): String

    /**
     * 获取最近一次登陆的时间戳
     */
    fun getLastLoginTime(): Long

    /**
     * 获取用户id
     */
    fun getUserId(): Long

}
