/*
 * Defines the router paths of the Me page's destinations and a small builder that navigates to
 * one. open(context) creates a builder holding the context. url stores the path and returns the
 * same builder for chaining, and open() navigates through RouterHelper.
 */
package com.quadevik.mitevel.user.me

import android.content.Context
import router.RouterHelper

/** Me page menu destinations, as router paths. */
const val Setting = "/setting/main"
const val Wallet = "/payment/wallet"
const val BrowsingHistory = "/news/offline/main"
const val Favorite = "/news/favorites"
const val DownloadList = "/video/download"
const val Message = "/user/message"
const val Feedback = "/setting/feedback"
const val CustomerService = "/setting/about"
const val InviteFriend = "/reward/new"

/**
 * Opens a screen from the Me page: NavigationActivity.open(context).url(path).open().
 */
class NavigationActivity private constructor(private val context: Context) {
    private var path: String? = null

    fun url(path: String): NavigationActivity = apply { this.path = path }

    fun open() {
        // Without a prior url call the path is null, and open does nothing.
        path?.let { RouterHelper.getInstance().build(it).navigation(context) }
    }

    companion object {
        fun open(context: Context): NavigationActivity = NavigationActivity(context)
    }
}
