package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.news.export.data.News
import app.news.ContentParser

/**
 * Parses news detail content, persists the updated news, then applies the parsed content to state.
 */
class NewsContentBlock(
    private val news: News,
    private val viewModel: NewsDetailViewModel
) {
    suspend operator fun invoke() {
        val pair = ContentParser.fetchNewsDetail(news.newsId)
        val new = news.copy(content = pair.first)
        // A failed or absent DAO save is swallowed so the parsed content still reaches state.
        runCatching { DBManager.newsDao()?.saveNews(new) }
        viewModel.updateState(NewsContentStateUpdate(pair))
    }
}
