package com.quadevik.mitevel.setting.about;

import android.view.View;

import com.quadevik.mitevel.base.AppConfig;

import router.Router;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

        // Reading the field makes sure AboutActivity's static state is initialised.
        int initFlag = AboutActivity.initFlag;
        Router instance = Router.getInstance();
        instance.getClass();
        Router.build("").withString("extra_url", AppConfig.isRelease ? "https://www.app-site.example/#/privacy" : "http://www-test.app-site.example/#/privacy").navigation();
    }
}
