/*
 * Closed set of search screen actions. Object cases carry nothing, and data cases carry the text
 * involved; for Search, that includes a nullable source.
 */
package com.quadevik.mitevel.news.search.delegate

sealed class SearchAction {
    object ClearHistory : SearchAction()
    object ShowMore : SearchAction()
    object Dismiss : SearchAction()
    object Retry : SearchAction()
    data class DeleteHistory(val content: String) : SearchAction()
    data class Search(val content: String, val from: String?) : SearchAction()

    data class UpdateHistory(val content: String) : SearchAction()
}
