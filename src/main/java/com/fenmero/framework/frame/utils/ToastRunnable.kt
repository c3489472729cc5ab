package com.fenmero.framework.frame.utils

import toast.ToastUtils

import toast.ToastUtils

class ToastRunnable(private val text: String) : Runnable {
    private val duration = 0

    override fun run() {
        val content = text
        // Shows the toast directly on the main thread, otherwise defers to
        // ToastUtils.showOnMainThread.
        if (ToastUtils.isMainThread()) {
            ToastUtils.makeText(duration, ContextUtils.getAppContext(), content).show()
        } else {
            ToastUtils.showOnMainThread(duration, content)
        }
    }
}
