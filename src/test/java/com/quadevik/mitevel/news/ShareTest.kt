package com.quadevik.mitevel.news

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.base.share.news.BaseShareNewsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** An article's share button fetches the share task and opens the share dialog. */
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
        val dialog = openShareDialog(article("n1049"))
        assertTrue(TestApp.findText(dialog, "Riverside XI chase down a big total with two balls to spare").isNotEmpty())
    }

    /** The dialog's channels share one link: a dynamic link that leads to the article in the app. */
    @Test
    fun copyingOrSharingAnArticleGivesALinkThatLeadsBackToIt() {
        val main = Account.signedOut()
        val activity = article("n1051")
        val link = copiedLink(activity)
        assertEquals("share.portal.example", link.host)
        assertEquals("com.quadevik.mitevel", link.getQueryParameter("apn"))
        // the web link inside carries the app's deep link to the article
        val web = Uri.parse(link.getQueryParameter("link"))
        assertEquals("www.links.example", web.host)
        val deepLink = Uri.parse(java.net.URLDecoder.decode(web.getQueryParameter("link"), "UTF-8"))
        assertEquals("lvns", deepLink.scheme)
        assertEquals("/news/detail", deepLink.path)
        assertEquals("n1051", deepLink.getQueryParameter("extra_news_id"))
        assertEquals("share", deepLink.getQueryParameter("extra_from"))
        // a signed-out reader has no share task, so no share id
        assertEquals("", deepLink.getQueryParameter("extra_share_id"))

        // the system share sheet gets the title and the same link
        openShareDialog(activity).findViewById<View>(R.id.more_ll).performClick()
        val sent = Routes.awaitStarted()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("Spinner takes five wickets on a dry pitch\n\nClick for view: $link", sent.getStringExtra(Intent.EXTRA_TEXT))

        // a signed-in reader's link carries the share id the server gave for the share task
        Account.signInFromMeTab(main)
        val signedIn = copiedLink(article("n1051"))
        val inner = Uri.parse(Uri.parse(signedIn.getQueryParameter("link")).getQueryParameter("link"))
        assertTrue(inner.toString(), java.net.URLDecoder.decode(inner.toString(), "UTF-8").contains("extra_share_id=s"))
    }

    private fun article(newsId: String): FragmentActivity {
        val activity = Routes.open("/news/detail") { withString("extra_news_id", newsId) }.get() as FragmentActivity
        assertTrue(TestApp.idleUntil { TestApp.findText(activity.window.decorView, "Read the original").isNotEmpty() })
        return activity
    }

    /** Copies the article's link from its share dialog. */
    private fun copiedLink(activity: FragmentActivity): Uri {
        ShadowToast.reset()
        openShareDialog(activity).findViewById<View>(R.id.copy_ll).performClick()
        assertTrue(TestApp.idleUntil { ShadowToast.showedToast("Link copied") })
        return Uri.parse(TestApp.copied())
    }

    /** The Me tab's Invite friends shares the reader's own invite link, as the server gives it. */
    @Test
    fun inviteFriendsCopiesTheReadersInviteLink() {
        val me = Account.signInFromMeTab(TestApp.mainScreen())
        me.findViewById<View>(R.id.cr_invite_friend).performClick()
        assertTrue(TestApp.idleUntil { TestApp.findText(TestApp.dialog(), "Copy link").isNotEmpty() })
        TestApp.clickText(TestApp.dialog(), "Copy link")
        TestApp.idle(300)
        val link = Uri.parse(TestApp.copied())
        assertEquals("/h5/invite", link.path)
        assertTrue(link.toString(), link.getQueryParameter("code")!!.isNotEmpty())
    }
}
