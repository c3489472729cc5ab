/*
 * Copies the extra_from string from the launching intent into SearchNewsActivity.fromSource when
 * ARouter injects the activity.
 */
package com.quadevik.mitevel.news.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import androidx.activity.t_2

class `SearchNewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = t_2.g(SerializationService::class.java)
        val substitute = target as SearchNewsActivity
        // With no extras or no extra_from entry, fromSource keeps its current value. The cast
        // above throws if target is not a SearchNewsActivity.
        substitute.fromSource = if (substitute.intent.extras == null) substitute.fromSource else substitute.intent.extras!!.getString(
            "extra_from", substitute.fromSource)
    }
}
