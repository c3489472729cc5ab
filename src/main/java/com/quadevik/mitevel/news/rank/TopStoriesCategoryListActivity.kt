/*
 * Hosts the top-stories category list. The category string is filled by ARouter injection under
 * the key extra_category. It is passed on in a Bundle under the same key to a
 * TopStoriesCategoryListFragment, added into the binding's secondFragment container.
 */
package com.quadevik.mitevel.news.rank

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import bindings.DualFragmentBinding4
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity

@Route(name = "热门新闻分类列表", path = "/news/top/stories")
class TopStoriesCategoryListActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        val dualFragment = DualFragmentBinding4.inflate(layoutInflater)
        return dualFragment
    }

    @Autowired(name = "extra_category")
    @JvmField
    var category: String? = null

    override fun initViews() {
        val fragmentTag = TopStoriesCategoryListFragment::class.simpleName
        val argsBundle = Bundle()
        // A null category is stored as a null entry under the key, not left out.
        argsBundle.putString("extra_category", category)
        // The tag lookup keeps a recreated activity from adding a second list fragment on top of
        // the restored one.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null)
        supportFragmentManager.beginTransaction()
            .add((binding as DualFragmentBinding4).secondFragment.id,
                TopStoriesCategoryListFragment::class.java,
                argsBundle,
                fragmentTag)
            .commit()
    }
}
