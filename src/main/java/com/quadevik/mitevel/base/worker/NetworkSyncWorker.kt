/*
 * Re-reports locally stored push tokens to the push manager as a background WorkManager job, and
 * asks WorkManager to retry the whole job when any report fails. doTask handles the FCM token
 * first and then the XG token, skipping either one when it is null or empty, and treats any thrown
 * exception as a failure.
 */
package com.quadevik.mitevel.base.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.push.manager.pushManager
import mitevel.store.AppPrefs

class NetworkSyncWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    companion object {
        val workManager = WorkManagerImpl.getInstance(ContextUtils.getAppContext())
    }

    override suspend fun doWork(): Result {
        val result = doTask()
        return if (result) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    private suspend fun doTask(): Boolean {

        return try {

            if (!AppPrefs().fcmToken.isNullOrEmpty()) {
                // A failed FCM report returns before the XG token is tried, so on retry both
                // tokens are reported again.
                if (!pushManager.reportFCMTokenFromLocal(AppPrefs().fcmToken!!)) return false
            }

            if (!AppPrefs().xgToken.isNullOrEmpty()) {
                if (!pushManager.reportXGTokenFromLocal(AppPrefs().xgToken!!)) return false
            }

            true
        } catch (e: Throwable) {
            false
        }
    }

}
