/*
 * Reducer that clears the finish, error and data-changed flags before a new load.
 */
package com.quadevik.mitevel.news.category

internal val ResetNewsViewState: NewsViewState.() -> NewsViewState = {
    copy(isFinish = false, isError = false, isDataChanged = false)
}
