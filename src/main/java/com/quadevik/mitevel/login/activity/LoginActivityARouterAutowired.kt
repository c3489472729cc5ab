/*
 * Fills LoginActivity's route fields from its intent extras and its service fields from lookups by
 * path, all in inject. String extras keep the field's current value when the intent has no extras
 * or lacks the key. targetBundle is overwritten with whatever getParcelableExtra returns, null
 * included. The lateinit services are assigned only when their lookup is non-null.
 */
package com.quadevik.mitevel.login.activity

import android.os.Bundle
import androidx.activity.t_2
import androidx.appcompat.app.d0_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.payment.export.PaymentService
import com.quadevik.mitevel.user.export.UserService

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST", "DEPRECATION")
    override fun inject(target: Any?) {
        serializationService = t_2.g(SerializationService::class.java) as SerializationService?
        val substitute = target as LoginActivity
        substitute.targetPath = if (substitute.intent.extras == null) substitute.targetPath else substitute.intent.extras!!.getString("extra_to", substitute.targetPath)
        substitute.targetBundle = substitute.intent.getParcelableExtra<Bundle>("extra_to_bundle")
        substitute.loginService = (d0_2.a("/login/service") as LoginService?)
        substitute.fromSource = if (substitute.intent.extras == null) substitute.fromSource else substitute.intent.extras!!.getString("extra_from", substitute.fromSource)
        // read but not stored
        substitute.intent.getParcelableExtra<Bundle>("extra_from_bundle")
        (d0_2.a("/user/service") as UserService?)?.let { substitute.userService = it }
        (d0_2.a("/payment/service") as PaymentService?)?.let { substitute.paymentService = it }
    }
}
