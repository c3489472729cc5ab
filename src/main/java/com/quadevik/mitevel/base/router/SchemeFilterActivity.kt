package com.quadevik.mitevel.base.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quadevik.mitevel.main.MainActivity

/**
 * Entry of the app's links (`lvns://mitevel/<route>?…`, from outside, the news bar and push):
 * hands the link to MainActivity as "deeplink_uri" with the intent's other extras, and finishes.
 */
class SchemeFilterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data
        if (link != null) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.extras?.let { putExtras(it) }
                putExtra("deeplink_uri", link.toString())
            })
        }
        finish()
    }
}
