/*
 * Hosts the news search result screen: the keyword and source route extras are copied into a
 * Bundle and handed to a SearchListFragment placed in the layout's fragment container. The
 * fragment is added only when none with its tag exists yet.
 */
package com.quadevik.mitevel.news.search.list

import android.os.Bundle
import bindings.ConstraintFragmentBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.R
import androidx.viewbinding.ViewBinding

/**
 * Description: Search News List
 *
 */
@Route(path = "/news/search/list", name = "新闻结果页面")
class SearchListActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "extra_search")
    var searchKeyword: String? = null

    @JvmField
    @Autowired(name = "extra_from")
    var fromSource: String? = null

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_search_list, null, false)
        return ConstraintFragmentBinding.bind(view)
    }

    override fun initViews() {
        val fragmentManager = supportFragmentManager
        val containerId = (binding as ConstraintFragmentBinding).fragmentContainer.id
        val tag = SearchListFragment::class.simpleName
        val bundle = Bundle()
        bundle.putString("extra_search", searchKeyword)
        bundle.putString("extra_from", fromSource)
        // After recreation the FragmentManager restores the earlier fragment under the same tag,
        // so this check keeps a second copy from being added on top of it.
        if (fragmentManager.findFragmentByTag(tag) == null)
        fragmentManager.beginTransaction()
            .add(containerId, SearchListFragment::class.java, bundle, tag).commit()
    }
}
