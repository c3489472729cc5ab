/*
 * Copies the "extra_category" string from the activity's launch intent extras into
 * OfflineCategoryListActivity.category when ARouter injects into it.
 */
package com.quadevik.mitevel.news.offline.category

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OfflineCategoryListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OfflineCategoryListActivity
    val extras: Bundle? = target.intent.extras
    // If there are no extras or no such key, the field keeps its current value.
    substitute.category = extras?.getString("extra_category", substitute.category) ?: substitute.category
  }
}
