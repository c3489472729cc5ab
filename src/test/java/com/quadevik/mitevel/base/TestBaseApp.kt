package com.quadevik.mitevel.base

import com.quadevik.mitevel.TestApp

/**
 * The application Robolectric creates in place of BaseApp (it looks for this name): the manifest's
 * content providers start before the app's onCreate, as Android starts them, and not later when a
 * test asks; the app's first statistics reach an SDK that its provider has already initialized.
 */
class TestBaseApp : BaseApp() {
    override fun onCreate() {
        TestApp.createProviders(this)
        super.onCreate()
    }
}
