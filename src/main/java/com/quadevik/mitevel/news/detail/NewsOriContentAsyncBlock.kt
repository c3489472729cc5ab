package com.quadevik.mitevel.news.detail

/**
 * Browser-mode counterpart of [NewsContentAsyncBlock]: starts loading the source page at [url];
 * returns right after launching.
 */
class NewsOriContentAsyncBlock(
    private val viewModel: NewsDetailViewModel,
    private val url: String
) {
    operator fun invoke() {
        viewModel.getNewsOriContentAsync(url)
    }
}
