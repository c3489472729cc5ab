/*
 * Fetches a page's HTML and image URLs with ContentParser on the IO dispatcher and stores both in
 * the detail state.
 */
package com.quadevik.mitevel.news.detail

import app.news.ContentParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//site content
fun NewsDetailViewModel.getNewsOriContentAsync(url: String) {
    // The outer launch returns right after starting the inner IO job.
    viewModelScope.launch {
        getNewsOriginalHtml(url)
    }
}

private fun NewsDetailViewModel.getNewsOriginalHtml(url: String) {
    viewModelScope.launch(Dispatchers.IO) {
        val pair = ContentParser.fetchPageWithImages(url)
        updateState { copy(originalHtml = pair.first, originalImageUrls = pair.second) }
    }
}
