/*
 * One-off effects a view model sends to its view; dispatch acts on ShowLoadingEvent, FinishEvent,
 * RouterNavigation and ShowToast.
 */
package com.quadevik.mitevel.base

import androidx.annotation.StringRes

open class BaseEffect {
    data class ShowToast(@StringRes val resId: Int) : BaseEffect()
    object ShowLoadingEvent : BaseEffect()
    object ShowLoading : BaseEffect()
    object HideLoading : BaseEffect()
    object FinishEvent : BaseEffect()
    data class RouterNavigation(val routerName: String? = null) : BaseEffect()
}
