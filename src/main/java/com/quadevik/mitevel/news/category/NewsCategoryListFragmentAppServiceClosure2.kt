/*
 * Supplies an AppService on each call by passing AppService's Java class to t_2.g.
 */
package com.quadevik.mitevel.news.category

import androidx.activity.t_2
import com.quadevik.mitevel.base.service.AppService

internal object NewsCategoryListFragmentAppServiceClosure2 : () -> AppService {
    override fun invoke() = t_2.g(AppService::class.java)
}
