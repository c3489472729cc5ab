/*
 * Produces an AppService on each call by looking up its class object and casting the returned
 * value.
 */
package com.quadevik.mitevel.news.service

import androidx.activity.t_2
import com.quadevik.mitevel.base.service.AppService

internal object NewsServiceImplAppServiceClosure2 : () -> AppService {
    override fun invoke(): AppService {
        return t_2.g(AppService::class.java) as AppService
    }
}
