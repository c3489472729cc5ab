/*
 * Records a search query in history. The entry is written to the database on the IO dispatcher,
 * and an older row is pruned once history grows past five. The in-memory history is then rebuilt
 * with the newest query first.
 */
package com.quadevik.mitevel.news.search

import com.quadevik.mitevel.base.db.DBManager
import entity.SearchEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun SearchViewModel.search(content: String) {
    updateHistory(content)
}

/**
 * readState supplies a snapshot that is used only for the pruning check; the rebuild below reads
 * whatever history is current when updateState runs.
 */
internal fun SearchViewModel.updateHistory(content: String) = readState { oldState ->
    viewModelScope.launch(Dispatchers.IO) {
        val searchEntity = SearchEntity(content, System.currentTimeMillis())
        DBManager.getReadDao().insert(searchEntity)
        // Pruning happens only when the snapshot held more than five entries, and it removes the
        // first row getAll returns, matched by its content.
        if (oldState.history.size > 5) {
            val history = DBManager.getReadDao().getAll()
            if (history.isNotEmpty()) {
                DBManager.getReadDao().deleteById(history.first().content)
            }
        }
        updateState {
            // New entry first, followed by at most five entries of the current history
            val newList: ArrayList<SearchEntity> = arrayListOf()
            newList.add(searchEntity)
            // Here history is the current state's list. For example, with 7 entries the result is
            // the new entry plus the first 5, so 6 items.
            if (history.size >= 5) {
                newList.addAll(history.subList(0, 5))
            } else {
                newList.addAll(history)
            }
            copy(history = newList)
        }
    }
}
