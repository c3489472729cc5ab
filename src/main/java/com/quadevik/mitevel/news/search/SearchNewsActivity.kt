/*
 * Hosts the news search screen at route /news/search, and its layout holds a fragment container.
 * fromSource is filled from the extra_from intent extra by SearchNewsActivity$$ARouter$$Autowired
 * and later read by SearchFragment.getFromSource.
 */
package com.quadevik.mitevel.news.search

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import bindings.RootOnlyBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.R

/**
 * 新闻搜索页
 */
@Route(path = "/news/search", name = "新闻搜索页面")
class SearchNewsActivity : BaseActivity() {
    /**
     * 来源
     */
    @JvmField
    @Autowired(name = "extra_from")
    var fromSource: String? = null

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_search_news, null, false)

        val fragmentContainer = R.id.fragment_container
        // Only the fragment container is checked here. If it is absent, creation throws with that
        // id's resource name; otherwise only the root view is kept in the binding.
        if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, fragmentContainer) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(fragmentContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        return RootOnlyBinding(view as ConstraintLayout)
    }
}
