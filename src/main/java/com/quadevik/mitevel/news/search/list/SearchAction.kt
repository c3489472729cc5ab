/*
 * Actions a search view model accepts: bind query text, reset, or refresh.
 */
package com.quadevik.mitevel.news.search.list

sealed class SearchAction {
    data class BindSearch(val content: String) : SearchAction()
    object Reset : SearchAction()
    object Refresh : SearchAction()
}
