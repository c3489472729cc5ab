package com.quadevik.mitevel.news.main

import android.os.Bundle
import androidx.fragment.app.f0_2

class RefreshResultListener(val fragment: NewsListFragment) : f0_2 {
    override fun a(bundle: Bundle, requestKey: String) {
        if (requestKey == "key_news_refresh") {
            fragment.childFragmentManager.a0(Bundle(), "key_news_refresh")
        }
    }

}
