/*
 * Copies NewsDetailActivity's current intent extras into its @JvmField properties. When a string
 * key is missing or extras is null, the field keeps its current value, so a later intent that
 * omits a key does not clear it. news is always overwritten, and loginService is resolved by its
 * router path.
 */
package com.quadevik.mitevel.news.detail

import androidx.activity.t_2
import androidx.appcompat.app.d0_2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadevik.mitevel.login.export.LoginService

class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = t_2.g(SerializationService::class.java) as SerializationService?
        val substitute = target as NewsDetailActivity
        val extras = substitute.intent.extras

        // The default passed to getString and the elvis fallback both keep the previous value when
        // the key is absent.
        substitute.extraNewsId =
            extras?.getString("extra_news_id", substitute.extraNewsId) ?: substitute.extraNewsId
        substitute.extraRecId =
            extras?.getString("extra_rec_id", substitute.extraRecId) ?: substitute.extraRecId
        substitute.extraFrom =
            extras?.getString("extra_from", substitute.extraFrom) ?: substitute.extraFrom
        substitute.extraGender =
            extras?.getString("extra_gender", substitute.extraGender) ?: substitute.extraGender
        // This reads straight from the intent with no fallback, so a missing extra sets the field
        // to null.
        substitute.news =
            substitute.intent.getParcelableExtra("extra_news")
        substitute.extraShareId =
            extras?.getString("extra_share_id", substitute.extraShareId) ?: substitute.extraShareId

        // This uses the same path string as the field's @Autowired name.
        substitute.loginService = d0_2.a("/login/service") as LoginService?
    }
}
