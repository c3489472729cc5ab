/*
 * Runs the tab loader's deferred loading when the message queue becomes idle.
 */
package com.quadevik.mitevel.main;

import android.os.MessageQueue;

import com.quadevik.mitevel.main.tab.TabConfigKt;

/**
 * 做一些空闲时期才加载的任务
 */
public final class MainIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        String tag = MainActivity.TAG;
        TabConfigKt.getTabLoader().loadDeferred();//继续执行耗时操作
        // Returning false removes this handler after its first run.
        return false;
    }
}
