/*
 * Receives an offline download run's total, per-category start, progress count and final outcome.
 */
package com.quadevik.mitevel.news.offline.manager

interface OfflineDownloadListener {

    fun onStart(totalCount: Int)
    fun onCategoryStart(category: String)
    fun onProgress(curr: Int)
    fun onMessage(message: String)
    fun onFailure()
    fun onCancel()
    fun onSuccess()
}
