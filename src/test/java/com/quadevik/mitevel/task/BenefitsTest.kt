package com.quadevik.mitevel.task

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.base.share.news.BaseShareNewsDialog
import com.quadevik.mitevel.news.HomeFeedTest
import com.quadevik.mitevel.task.R as TaskR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The Benefits tab, the task screens it opens and the new-user reward. */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** The Benefits tab shows the server's sign-in offer, and its rows open the task screens. */
    @Test
    fun benefitsTabShowsTheSignInOfferAndOpensTheHowToPages() {
        val main = TestApp.mainScreen("Nigeria - English")
        TestApp.tab(main.window.decorView, "Benefits")
        val root = main.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in now").isNotEmpty() })
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in today to get 310 coins").isNotEmpty() })
        // More lists the server's tasks
        main.findViewById<View>(TaskR.id.more_iv).performClick()
        val help = TestApp.start(TestApp.started("TaskHelpActivity")).get().findViewById<TextView>(TaskR.id.content_tv)
        assertTrue(TestApp.idleUntil { help.text.startsWith("Read 1 min  +10 coins\nRead articles for 1 minutes today") })

        // the how-to pages the rows open, by their routes
        val readNews = Routes.open("/task/readNews").get()
        assertTrue(TestApp.findText(readNews.window.decorView, "Step 1: open an article").isNotEmpty())
        val tips = Routes.open("/task/earnCoinTips").get()
        assertTrue(TestApp.findText(tips.window.decorView, "Step 4: invite friends to join").isNotEmpty())
    }

    private fun list(activity: Activity) = TestApp.list(activity, TaskR.id.recycler_view)

    /** Share now on a listed article gets a share id from the server and opens the article's share dialog; a copied link completes the share. */
    @Test
    fun shareArticleOpensTheShareDialog() {
        Account.signInFromMeTab(TestApp.mainScreen("Nigeria - English"))
        val screen = Routes.open("/task/shareArticles").get() as FragmentActivity
        val row = list(screen).getChildAt(0)
        val title = row.findViewById<TextView>(TaskR.id.news_title_tv).text.toString()
        assertTrue(row.findViewById<TextView>(TaskR.id.reward_record_tv).text.matches(Regex("Shared \\d+ times, earned \\d+ coins")))
        TestApp.clickText(row, "Share now")
        var dialog: View? = null
        assertTrue(TestApp.idleUntil {
            dialog = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BaseShareNewsDialog>().firstOrNull()?.view
            dialog?.isShown == true
        })
        assertTrue(TestApp.findText(dialog!!, title).isNotEmpty())
        // copying the link completes the share: the server records it and the row shows its earnings
        dialog!!.findViewById<View>(com.quadevik.mitevel.R.id.copy_ll).performClick()
        assertTrue(TestApp.idleUntil { list(screen).getChildAt(0).findViewById<View>(TaskR.id.earned_cl).isShown })
    }

    /** The read-notification task screen lists the server's notification articles with the coins each earns. */
    @Test
    fun readNotificationListsTheNotificationArticles() {
        TestApp.mainScreen("Nigeria - English")
        val rows = list(Routes.open("/task/readNotification").get())
        assertTrue(rows.getChildAt(0).findViewById<TextView>(TaskR.id.news_title_tv).text.isNotBlank())
        assertTrue(TestApp.findText(rows, "Earned 10 coins").size >= 2)
    }

    private fun rewardDialogShows(millis: Long = 20000) =
        TestApp.idleUntil(millis) { TestApp.shownDialog()?.let { TestApp.findText(it, "+ 10").isNotEmpty() } == true }

    /** An article opened through a push's notification pays its reading coins once, in the reward dialog and the wallet; one opened from the feed pays nothing. */
    @Test
    fun aPushedArticleOpenedFromItsNotificationPaysOnce() {
        Account.signInFromMeTab(TestApp.mainScreen("Nigeria - English"))
        TestApp.push("pushId" to "7201", "messageType" to "1", "resourceId" to "n1105", "pushTitle" to "Ferry operators add an early morning crossing",
            "deeplink" to "lvns://mitevel/news/detail?extra_news_id=n1105")
        assertTrue(TestApp.idleUntil { TestApp.notification("Ferry operators add an early morning crossing") != null })
        TestApp.start(shadowOf(TestApp.notification("Ferry operators add an early morning crossing")!!.contentIntent).savedIntent)
        TestApp.start(TestApp.started("MainActivity")) // the main screen, which opens the link's route
        TestApp.start(TestApp.started("NewsDetailActivity"))
        assertTrue(rewardDialogShows())

        ShadowDialog.reset()
        val main = TestApp.mainScreen()
        HomeFeedTest.clickTab(main, "Music")
        TestApp.clickText(HomeFeedTest.page(main), "Highlife night brings three generations to one stage")
        TestApp.start(TestApp.started("NewsDetailActivity"))
        assertFalse(rewardDialogShows(3000))

        Account.meTab(main).findViewById<View>(com.quadevik.mitevel.R.id.cl_balance).performClick()
        val wallet = TestApp.start(TestApp.started("WalletActivity")).get().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(wallet, "Read a notification").isNotEmpty() })
        assertEquals(1, TestApp.findText(wallet, "Read a notification").size)
    }

    /** Signed in, invite on the Benefits tab opens the share dialog with the reader's invite link. */
    @Test
    fun inviteSharesTheReadersInviteLink() {
        Account.signInFromMeTab(TestApp.mainScreen("Nigeria - English"))
        val main = TestApp.mainScreen()
        TestApp.tab(main.window.decorView, "Benefits")
        // the link comes with the signed-in reader's tasks: tapped until they have loaded
        val invite = main.findViewById<View>(TaskR.id.invite_cl)
        assertTrue(TestApp.idleUntil { invite.performClick(); TestApp.idle(400); TestApp.shownDialog()?.let { TestApp.findText(it, "Copy link").isNotEmpty() } == true })
        TestApp.clickText(TestApp.dialog(), "Copy link")
        TestApp.idle(300)
        assertEquals("/h5/invite", Uri.parse(TestApp.copied()).path)
    }

    /** A signed-out user's share is refused by the server: the screen says so and opens no share dialog. */
    @Test
    fun aSignedOutShareFails() {
        TestApp.mainScreen("Nigeria - English")
        Account.signedOut()
        val screen = Routes.open("/task/shareArticles").get() as FragmentActivity
        TestApp.clickText(list(screen).getChildAt(0), "Share now")
        assertTrue(TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == "Failed" })
        assertTrue(screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is BaseShareNewsDialog })
    }

    /** The Benefits tab's featured row lists the server's featured articles; a tap opens the article. */
    @Test
    fun featuredArticlesOpenTheArticle() {
        val main = TestApp.mainScreen("Nigeria - English")
        TestApp.tab(main.window.decorView, "Benefits")
        main.findViewById<View>(TaskR.id.read_news_cl).performClick()
        val row = TestApp.list(TestApp.nextActivity(), TaskR.id.recycler_view).getChildAt(1)
        assertTrue(row.findViewById<TextView>(TaskR.id.news_title_tv).text.isNotBlank())
        row.performClick()
        val article = Routes.nextStarted()!!
        assertTrue(article.component!!.className.endsWith("NewsDetailActivity"))
        assertEquals("task_featured", article.getStringExtra("extra_from"))
        assertTrue(article.getStringExtra("extra_news_id")!!.isNotEmpty())
    }

    /** The new-user banner opens the reward page with the server's bonus; signed out, its login step asks for a sign-in. */
    @Test
    fun newUserBannerOpensTheRewardPage() {
        TestApp.mainScreen("Nigeria - English")
        val main = Account.signedOut()
        TestApp.tab(main.window.decorView, "Benefits")
        main.findViewById<View>(TaskR.id.new_user_reward_banner).performClick()
        val page = TestApp.nextActivity()
        assertTrue(TestApp.idleUntil { TestApp.findText(page.window.decorView, "Log in to get 50 coins").isNotEmpty() })
        page.findViewById<View>(TaskR.id.login_in_tv).performClick()
        assertTrue(Routes.nextStarted()!!.component!!.className.endsWith("LoginActivity"))
    }
}
