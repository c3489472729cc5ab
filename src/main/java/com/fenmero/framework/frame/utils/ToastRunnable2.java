/*
 * Shows a toast for the stored string resource with duration 0, through ToastUtils.makeText when
 * ToastUtils.canShowDirectly() is true, otherwise by resolving the text and passing it to
 * ToastUtils.showText.
 */
package com.fenmero.framework.frame.utils;

import toast.ToastUtils;

import toast.ToastUtils;

public final class ToastRunnable2 implements Runnable {
    public final int textResId;
    public final int duration;

    public ToastRunnable2(int textResId) {
        this.textResId = textResId;
        this.duration = 0;
    }

    @Override
    public final void run() {
        if (ToastUtils.canShowDirectly()) {
            ToastUtils.makeText(ContextUtils.getAppContext(), this.textResId, this.duration).show();
        } else {
            ToastUtils.showText(this.duration, ContextUtils.getAppContext().getString(this.textResId));
        }
    }
}
