package com.quadevik.mitevel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import router.RouterHelper

/** Starts the app in India - English and opens screens on the app's own routes. */
object Routes {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The launcher activity on the main screen; the region is chosen on the first start. */
    fun startApp(): FragmentActivity {
        TestApp.createProviders()
        val main = TestApp.launch().get() as FragmentActivity
        val region = main.findViewById<View>(R.id.fragment_region_view)
        val content = main.findViewById<View>(R.id.fragment_main_view)
        TestApp.idleUntil { TestApp.findText(region, "India - English").isNotEmpty() || content.isShown }
        if (!content.isShown) TestApp.clickText(region, "India - English")
        TestApp.idle(300)
        return main
    }

    /** Navigates [path] as the app does and starts the activity the router asked for. */
    fun open(path: String, extras: Postcard.() -> Postcard = { this }): ActivityController<out Activity> {
        RouterHelper.getInstance().build(path).extras().navigation(app)
        return start(shadowOf(app).nextStartedActivity)
    }

    fun start(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

    /** The next activity the app asked to start (permission prompts left aside), or null. */
    fun nextStarted(): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.action != "android.content.pm.action.REQUEST_PERMISSIONS") return next
        }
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
