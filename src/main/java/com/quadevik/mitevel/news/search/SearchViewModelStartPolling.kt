/*
 * Runs pollingFlow until it is cancelled; because collect() has no action, any per-tick work must
 * be attached upstream in the flow.
 */
package com.quadevik.mitevel.news.search

import kotlinx.coroutines.flow.collect

internal suspend fun SearchViewModel.startPolling() {
    pollingFlow.collect()
}
