/*
 * Copies "extra_category" from OfflineCategoryListFragment's arguments into its category field
 * when ARouter injects into it.
 */
package com.quadevik.mitevel.news.offline.category

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OfflineCategoryListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OfflineCategoryListFragment
    // The !! throws if the fragment has no arguments Bundle. If the key is missing, the field
    // keeps its current value.
    substitute.category = substitute.arguments!!.getString("extra_category", substitute.category)
  }
}
