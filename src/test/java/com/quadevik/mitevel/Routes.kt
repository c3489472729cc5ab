package com.quadevik.mitevel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import router.RouterHelper

/** Opens screens on the app's own routes. */
object Routes {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Navigates [path] as the app does and starts the activity the router asked for. */
    fun open(path: String, extras: Postcard.() -> Postcard = { this }): ActivityController<out Activity> {
        RouterHelper.getInstance().build(path).extras().navigation(app)
        return TestApp.start(shadowOf(app).nextStartedActivity)
    }

    /** Opens the article [newsId] on its route and waits until it has loaded. */
    fun openArticle(newsId: String): View {
        val root = open("/news/detail") { withString("extra_news_id", newsId) }.get().window.decorView
        check(TestApp.idleUntil { TestApp.findText(root, "Read the original").isNotEmpty() }) { "article $newsId did not load" }
        return root
    }

    /** The next activity the app asked to start (permission prompts left aside), or null. */
    fun nextStarted(): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.action != "android.content.pm.action.REQUEST_PERMISSIONS") return next
        }
    }

    /** The next activity the app asks to start, waited for (the router may first pass its interceptors). */
    fun awaitStarted(): Intent {
        var next: Intent? = null
        check(TestApp.idleUntil { nextStarted()?.also { next = it } != null }) { "no activity started" }
        return next!!
    }

    /** The state of the article screen shown in [activity], for failure messages. */
    fun articleState(activity: Activity): String {
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.quadevik.mitevel.news.detail.RenderDetailFragment>().firstOrNull() ?: return "no article"
        var text = ""
        com.airbnb.mvrx.withState(fragment.viewModel) { text = it.toString().take(3000) }
        return text
    }
}
