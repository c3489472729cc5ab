/*
 * Callback for an action on a news row, with the item, its adapter position and an optional action
 * string.
 */
package com.quadevik.mitevel.news.main

import com.quadevik.mitevel.news.export.data.News

interface NewsItemListener {
    fun onNewsAction(item: News, position: Int, action: String?)
}
