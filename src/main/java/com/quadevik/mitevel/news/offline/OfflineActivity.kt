/*
 * Routed activity at /news/offline/main whose content is only the FragmentOnlyBinding layout
 * inflated in createBinding.
 */
package com.quadevik.mitevel.news.offline

import bindings.FragmentOnlyBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity

@Route(path = "/news/offline/main")
class OfflineActivity : BaseActivity() {

    override fun createBinding() =
        FragmentOnlyBinding.inflate(getLayoutInflater())

}
