/*
 * A coroutine body launched by GoogleService that runs the advertising ID lookup at most once per
 * service instance.
 */
package com.fenmero.global.googleservice

import kotlinx.coroutines.CoroutineScope

internal class GoogleServiceFetchGAIdClosure(
    private val service: GoogleService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 只获取一次
        if (service.started) return
        service.started = true
        service.suspendGetGAId()
    }
}
