/*
 * Each invocation returns the AppService from t_2.g. As a Kotlin object it keeps no state of its
 * own.
 */
package com.quadevik.mitevel.user.me

import androidx.activity.t_2
import com.quadevik.mitevel.base.service.AppService

internal object MeFragmentAppServiceClosure2 : () -> AppService {
    override fun invoke(): AppService = t_2.g(AppService::class.java)
}
