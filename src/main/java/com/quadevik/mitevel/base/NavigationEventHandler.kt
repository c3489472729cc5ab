/*
 * Turns a BaseEffect into an action on the view, the deep-link router or a toast; ShowLoading and
 * HideLoading do nothing here.
 */
package com.quadevik.mitevel.base

import com.fenmero.framework.frame.utils.ContextUtils
import toast.ToastUtils

fun dispatch(event: BaseEffect, view: BaseView) {
    when (event) {

        BaseEffect.ShowLoadingEvent -> {
            view.showLoadingDialog()
        }

        BaseEffect.FinishEvent -> {
            view.cancelJob()
        }

        is BaseEffect.RouterNavigation -> {
            // A null routerName is skipped; otherwise the deeplink is handled with a null first
            // argument.
            event.routerName?.let { PushRouterState.handleDeeplink(null, it) }
        }

        is BaseEffect.ShowToast -> {
            // resId is resolved against the application context, not the view's context.
            ToastUtils.showToast(ContextUtils.getAppContext().getString(event.resId))
        }
    }
}
