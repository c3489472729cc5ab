package com.quadevik.mitevel.news

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.share.news.BaseShareNewsDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 9: an article's share button fetches the share task and opens the share dialog. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    private fun openShareDialog(activity: FragmentActivity): View {
        activity.findViewById<View>(R.id.iv_share).performClick()
        var dialog: View? = null
        assertTrue(TestApp.idleUntil {
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BaseShareNewsDialog>().firstOrNull()?.view
            dialog?.isShown == true
        })
        return dialog!!
    }

    @Test
    fun theShareButtonOpensTheShareDialogForTheArticle() {
        TestApp.mainScreen()
        val activity = Routes.open("/news/detail") { withString("extra_news_id", "n1049") }.get() as FragmentActivity
        assertTrue(Routes.articleState(activity), TestApp.idleUntil { TestApp.findText(activity.window.decorView, "Read the original").isNotEmpty() })

        val dialog = openShareDialog(activity)
        assertTrue(TestApp.findText(dialog, "Riverside XI chase down a big total with two balls to spare").isNotEmpty())
    }
}
