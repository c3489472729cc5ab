/*
 * One-off effects of the offline screen, with Dismiss as the sole case.
 */
package com.quadevik.mitevel.news.offline.list

import com.quadevik.mitevel.base.BaseEffect

sealed class OfflineEffect : BaseEffect() {

    object Dismiss : OfflineEffect()
}
