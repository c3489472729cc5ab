/*
 * Passes a "key_news_refresh" result on to the fragment's child fragment manager under the same
 * key with an empty bundle, so listeners on child fragments get the refresh.
 */
package com.quadevik.mitevel.news.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class RefreshResultListener(val fragment: NewsListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "key_news_refresh") {
            fragment.childFragmentManager.setFragmentResult("key_news_refresh", Bundle())
        }
    }

}
