/*
 * Click target for offline news rows, given the tapped item's newsId.
 */
package routers

interface NewsCallback {
    fun onNewsClicked(nid: String)
}
