/*
 * When the request key is "key_news_category", reads the chosen category from the bundle and runs
 * NewsListFragmentSelectCategoryClosure with it against the fragment's view model state; any other
 * key is ignored.
 */
package com.quadevik.mitevel.news.main

import com.airbnb.mvrx.withState
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.news.ContentParser
import toast.ToastUtils

class CategoryResultListener(val fragment: NewsListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "key_news_category") {
            // The default is returned when the key is missing or holds null, so category is null
            // only when that default is null.
            val category = bundle.getString(
                "key_news_category",
                ContentParser.defaultValue
            )
            category?.let {
                withState(
                    fragment.viewModel,
                    NewsListFragmentSelectCategoryClosure(fragment, it)
                )
            }
        }
    }

}
