/*
 * Hosts OfflineCategoryListFragment on the ARouter path "/news/offline/category/list". The layout
 * root must be a FragmentContainerView, and that same view is passed as both arguments of
 * DualFragmentBinding. initViews adds the fragment into the container and forwards the injected
 * category as its "extra_category" argument.
 */
package com.quadevik.mitevel.news.offline.category

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.R
import bindings.DualFragmentBinding

@Route(path = "/news/offline/category/list", name = "离线新闻分类列表")
class OfflineCategoryListActivity : BaseActivity() {
    @Autowired(name = "extra_category")
    @JvmField
    var category: String? = null

    override fun createBinding(): ViewBinding {
        // If the layout root is not a FragmentContainerView, this cast throws ClassCastException.
        val root = (layoutInflater.inflate(R.layout.activity_offline_category_list, null, false)
            ?: throw NullPointerException("rootView")) as FragmentContainerView
        return DualFragmentBinding(root, root)
    }

    override fun initViews() {
        supportFragmentManager.commit {
            val containerId = (binding as DualFragmentBinding).secondFragment.id
            val tag = OfflineCategoryListFragment::class.simpleName
            // The fragment's injector reads this key from its arguments. A null category is stored
            // as null.
            add(containerId, OfflineCategoryListFragment::class.java, Bundle().apply {
                putString("extra_category", category)
            }, tag)
        }
    }
}
