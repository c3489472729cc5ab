package com.quadevik.mitevel.news.main

import android.os.Bundle
import androidx.fragment.app.f0_2
import com.quadevik.mitevel.news.category.NewsCategoryAction

class ExtraRefreshResultListener(val fragment: NewsListFragment) : f0_2 {
    override fun a(bundle: Bundle, requestKey: String) {
        if (requestKey == "extra_refresh") {
            with(fragment.viewModel) {
                dispatch(NewsCategoryAction.RefreshAction)
            }
        }
    }

}
