/*
 * On click, routes to the same web view page as the privacy link, passing the service-terms URL
 * under extra_url instead.
 */
package com.quadevik.mitevel.setting.about;

import android.view.View;

import com.quadevik.mitevel.base.AppConfig;

import router.RouterHelper;

public final class ServiceLinkClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

        // Reading the field makes sure AboutActivity's static state is initialised.
        int initFlag = AboutActivity.INITIAL_STATE;
        RouterHelper instance = RouterHelper.INSTANCE.getInstance();
        // getClass() throws NullPointerException here if getInstance() returned null, so
        // navigation is never attempted without an instance.
        instance.getClass();
        RouterHelper.INSTANCE.build("/webview/h5page").withString("extra_url", AppConfig.INSTANCE.isRelease() ? "https://www.app-site.example/#/service" : "http://www-test.app-site.example/#/service").navigation();
    }
}
