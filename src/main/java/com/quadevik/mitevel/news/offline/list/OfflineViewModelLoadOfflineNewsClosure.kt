/*
 * Loads every cached news entry from the database, buckets the entries by category, and hands the
 * resulting map to the view model through updateState.
 */
package com.quadevik.mitevel.news.offline.list

import com.quadevik.mitevel.base.db.DBManager
import entity.CachedNewsEntry
import kotlinx.coroutines.CoroutineScope

internal class OfflineViewModelLoadOfflineNewsClosure(private val viewModel: OfflineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Groups the cached news by category, keeping the stored order
        val newsListMap = mutableMapOf<String?, MutableList<CachedNewsEntry>>()
        DBManager.offlineNewsDao().getAllTasks().forEach {
            val newList = mutableListOf<CachedNewsEntry>()
            // The existing bucket is copied into a new list before appending, and the map entry is
            // then replaced; entries A and B in category x give [A], then [A, B], and a null
            // category is a key of its own.
            if(newsListMap.containsKey(it.category)){
                newsListMap[it.category]?.let{ it1 -> newList.addAll(it1) }
                newList.add(it)
            }else {
                newList.add(it)
            }
            newsListMap[it.category] = newList
        }
        viewModel.updateState(OfflineViewModelLoadOfflineNewsClosure1x2(newsListMap))
    }
}
