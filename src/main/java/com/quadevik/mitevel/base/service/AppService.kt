/*
 * Declares app-wide actions that other modules can look up through ARouter as a provider: share,
 * comment, login and alert dialogs, cache clearing and preloading.
 */
package com.quadevik.mitevel.base.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface AppService : IProvider {

    fun showShareDialog(activity: FragmentActivity)

    fun showCommentDialog(activity: FragmentActivity)

    fun clearCache()

    fun preload()

    fun showLoginDialog(activity: FragmentActivity, jump: Boolean)

    fun showAlertDialog(activity: FragmentActivity)
}
