/*
 * Closed set of main-screen actions: singletons for region, refresh, scroll, activation and
 * news-refresh changes, plus data actions carrying a news category or tab index.
 */
package com.quadevik.mitevel.main

sealed class MainAction {
    object OpenRegion : MainAction()
    data class SelectNewsCategory(val category: String) : MainAction()
    object Refresh : MainAction()
    object ScrollToTop : MainAction()
    object CloseRegion : MainAction()
    data class SelectTabIndex(val index: Int) : MainAction()
    object Activate : MainAction()
    object Deactivate : MainAction()
    object StartNewsRefresh : MainAction()
    object StopNewsRefresh : MainAction()
}
