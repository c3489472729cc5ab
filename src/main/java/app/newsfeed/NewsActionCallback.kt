/*
 * Callback through which offline news rows report a click or a long click, each by newsId.
 */
package app.newsfeed

interface NewsActionCallback {
    fun onNewsClick(newsId: String?)
    fun onNewsLongClick(newsId: String?)
}
