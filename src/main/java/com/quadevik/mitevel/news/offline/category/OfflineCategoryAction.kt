/*
 * Actions for the offline-category screen: load one category's cached news, or delete one cached
 * entry by its news id.
 */
package com.quadevik.mitevel.news.offline.category

sealed class OfflineCategoryAction {
    data class GetOfflineCategoryNews(val category: String) : OfflineCategoryAction()
    data class DeleteOfflineNews(val newsId: String) : OfflineCategoryAction()
}
