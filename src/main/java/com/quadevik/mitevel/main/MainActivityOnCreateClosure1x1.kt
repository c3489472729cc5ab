/*
 * Handles the notification permission result: it records the time captured at construction, starts
 * NewsBarService when granted, and leaves applyPermissionPostNotification at 1 when granted or 0
 * when denied.
 */
package com.quadevik.mitevel.main

import com.quadevik.mitevel.base.notification.NewsBarService

import mitevel.store.AppPrefs

internal class MainActivityOnCreateClosure1x1(now: Long): (Boolean) -> Unit {
    private val now__ = now
    override fun invoke(granted: Boolean) {
        AppPrefs().lastPermissionPostNotificationTimestamp = now__
        AppPrefs().applyPermissionPostNotification = 1
        if(granted){
            NewsBarService.start()
            AppPrefs().applyPermissionPostNotification = 1
        }else{
            AppPrefs().applyPermissionPostNotification = 0
        }
    }

}
