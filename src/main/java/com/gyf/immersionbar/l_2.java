/*
 * Headless platform Fragment that passes its lifecycle to the h_2 held in field a: activity
 * creation calls a(), configuration change calls b(), resume calls d(), and view destruction calls
 * c() and then drops the delegate, so later callbacks do nothing.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * <p>
 * 基于Fragment实现的隐藏界面，沉浸式状态栏代理类
 * <p>
 */
public final class l_2 extends Fragment {

    public h_2 a;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read into a local once, so the null check and the call use the same reference.
        h_2 delegate = a;
        if (delegate != null) {
            getResources().getConfiguration();
            delegate.a();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.b();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (a != null) {
            a.c();
            a = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.d();
        }
    }

}
