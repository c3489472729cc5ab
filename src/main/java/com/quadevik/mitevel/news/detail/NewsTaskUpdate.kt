/*
 * A state reducer that replaces only taskInfo with the given reading task and keeps the rest of
 * NewsDetailState.
 */
package com.quadevik.mitevel.news.detail

import app.news.NewsReadingTask

class NewsTaskUpdate(private val task: NewsReadingTask) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(taskInfo = task)
    }
}
