/*
 * Turns an "extra_refresh" fragment result into a RefreshAction on the list fragment's view model;
 * the bundle is not read and other keys are ignored.
 */
package com.quadevik.mitevel.news.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadevik.mitevel.news.category.NewsCategoryAction

class ExtraRefreshResultListener(val fragment: NewsListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "extra_refresh") {
            with(fragment.viewModel) {
                dispatch(NewsCategoryAction.RefreshAction)
            }
        }
    }

}
