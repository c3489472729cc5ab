/*
 * Walks the offline-reading flow end to end. It goes from the Me tab into offline reading and its
 * settings, chooses categories and a count, starts the download, reads an article with the stub
 * server stopped, and finally deletes the articles. Progress is read from files in the app's
 * "offline" folder and from text in the view trees, polled with TestApp.idleUntil. Each
 * TestApp.nextActivity call takes the screen opened by the click just before it, so the steps must
 * run in this order.
 */
package com.quadevik.mitevel.news.offline

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.news.offline.list.OfflineAds
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** Offline news: choose categories and a count, download, read with the server gone, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OfflineNewsTest {
    companion object {
        /**
         * This is a nullable var rather than lateinit because the test replaces it with a new
         * instance after stopping the first one.
         */
        private var server: StubServer? = null
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun categoriesChosenInTheSettingsDownloadReadWithTheServerStoppedAndDelete() {
        val main = TestApp.mainScreen()
        val root = main.window.decorView
        TestApp.tab(root, "Me")
        TestApp.idle(300)
        TestApp.clickText(root, "Offline reading")
        val offline = TestApp.nextActivity()
        offline.findViewById<View>(com.quadevik.mitevel.news.R.id.setting_iv).performClick()
        val setting = TestApp.nextActivity()
        val page = setting.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(page, "Cricket").isNotEmpty() })
        // The switch is looked up again on each call, so the later check reads whatever view holds
        // that id at that moment.
        val autoDownload = { page.findViewById<CompoundButton>(com.quadevik.mitevel.R.id.switch_row) }
        autoDownload().performClick()
        TestApp.clickText(page, "Cricket")
        TestApp.clickText(page, "Business")
        TestApp.clickText(page, "20")
        TestApp.idle(300)
        // the Wi-Fi auto-download switch stays on while categories and a count are chosen
        assertTrue(autoDownload().isChecked)
        TestApp.clickText(page, "Save and download")
        val dir = File(setting.filesDir, "offline")
        // Only names starting with "n" and containing no "-" are counted, so "n1051" counts and
        // "n1051-a" does not. The test waits up to 15000 ms for at least four.
        assertTrue(TestApp.idleUntil(15000) { (dir.list()?.count { it.startsWith("n") && !it.contains("-") } ?: 0) >= 4 })
        println("OFFLINE files " + dir.list()?.toList())

        // The port is saved before stopping, so the server can be restarted on the same address.
        val port = java.net.URI(server!!.baseUrl()).port
        server!!.stop()
        TestApp.clickText(root, "Offline reading")
        val list = TestApp.nextActivity().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(list, "Riverside XI chase down a big total with two balls to spare").isNotEmpty() })
        // once the ads have loaded, the list holds its one ad row
        val rows = list.findViewById<RecyclerView>(com.quadevik.mitevel.news.R.id.recycler_view)
        // This waits until the adapter's items hold exactly one OfflineAds entry.
        assertTrue(TestApp.idleUntil { (rows.adapter as MultiTypeListAdapter<*>).items.count { it is OfflineAds } == 1 })
        TestApp.clickText(list, "Riverside XI chase down a big total with two balls to spare")
        val article = TestApp.nextActivity().window.decorView
        TestApp.idle(1500)
        // The result is recorded before the server is restarted and asserted only afterwards, so a
        // failing read still leaves the server running.
        val read = TestApp.findText(article, "Riverside XI chase down a big total with two balls to spare").isNotEmpty()
        server = StubServer.start(port)
        assertTrue(read)

        // delete: Cancel keeps the articles; Confirm empties the list and the folder, and delete turns off
        val delete = list.findViewById<View>(com.quadevik.mitevel.news.R.id.delete_iv)
        delete.performClick()
        TestApp.idle(300)
        TestApp.clickText(TestApp.dialog(), "Cancel")
        TestApp.idle(300)
        assertTrue(TestApp.findText(list, "Riverside XI chase down a big total with two balls to spare").isNotEmpty())
        delete.performClick()
        TestApp.idle(300)
        TestApp.clickText(TestApp.dialog(), "Confirm")
        assertTrue(TestApp.idleUntil { TestApp.findText(list, "Riverside XI chase down a big total with two balls to spare").isEmpty() })
        // isNullOrEmpty accepts both a removed folder, where list() returns null, and an empty
        // one.
        assertTrue(dir.list().isNullOrEmpty())
        // Once the list is empty, the delete button is disabled.
        assertFalse(delete.isEnabled)
    }
}
