/*
 * Suspend block launched by bindInvite: passes the invite code to userService.verifyPhoneNumber
 * and, only when that returns true, sets AppPrefs().reportTokenResult.
 */
package com.quadevik.mitevel.main

import com.quadevik.mitevel.main.tab.userService
import kotlinx.coroutines.CoroutineScope
import mitevel.store.AppPrefs

class MainFragmentBindInviteClosure(private val inviteCode: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (userService.verifyPhoneNumber(inviteCode)) {
            AppPrefs().reportTokenResult = true
        }
    }
}
