/*
 * Shows one offline news item by hosting a detail fragment in the layout's container. The routed
 * intent supplies newsId, which is passed to the fragment's arguments under the same key. Every
 * close of the screen reports result code 101.
 */
package com.quadevik.mitevel.news.offline.detail

import android.os.Bundle
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.databinding.ActivityOfflineNewsDetailBinding

@Route(path = "/news/offline/detail", name = "离线新闻详情")
class OfflineNewsDetailActivity :
    BaseActivity() {

    @JvmField
    @Autowired(name = "extra_news_id")
    var newsId: String? = null

    override fun initViews() {
        showNewsDetailFragment()
    }

    fun showNewsDetailFragment() {
        // The fragment is added, not replaced, so each call stacks another fragment; initViews
        // calls this once.
        supportFragmentManager.commit {
            add(
                (binding as ActivityOfflineNewsDetailBinding).secondFragment.id,
                OfflineNewsDetailFragment::class.java,
                Bundle().apply {
                    // Uses the same key the injector reads, and a null id is passed on as null.
                    putString("extra_news_id", newsId)
                },
                OfflineNewsDetailFragment::class.simpleName
            )
        }
    }

    override fun createBinding(): ActivityOfflineNewsDetailBinding {
        return ActivityOfflineNewsDetailBinding.inflate(layoutInflater)
    }

    /**
     * The result is set before super.finish() on every close, so the caller always receives it.
     */
    override fun finish() {
        setResult(101)
        super.finish()
    }
}
