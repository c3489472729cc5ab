package com.quadevik.mitevel.news.offline.list

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager

/**
 * Keeps the offline download going while the app is in the background. Starting it starts a
 * download with the saved settings; stopping it cancels the one that runs.
 */
class OfflineDownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        OfflineDownloadManager.startDownloadOfflineNews(false)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        OfflineDownloadManager.cancelled = true
        OfflineDownloadManager.running = false
    }
}
