package routers

/**
 * Takes the category string of the tapped "more" row, passed through the nid parameter.
 */
interface OfflineMoreCallback {
    fun onMoreClicked(nid: String)
}
