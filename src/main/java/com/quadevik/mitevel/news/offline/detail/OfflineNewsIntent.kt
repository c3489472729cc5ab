/*
 * Intents for the offline detail screen; loading carries one entry's id.
 */
package com.quadevik.mitevel.news.offline.detail

sealed class OfflineNewsIntent {
    data class LoadOfflineNewsFromDB(val newsId: String) : OfflineNewsIntent()
}
