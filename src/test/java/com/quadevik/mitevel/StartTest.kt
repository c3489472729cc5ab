/*
 * Launches the app twice against the shared stub server. The first launch shows the region list,
 * and tapping India confirms the region and switches to the main screen with its tabs and the
 * server's categories. The second launch comes after that choice and must skip the list.
 */
package com.quadevik.mitevel

import android.view.View
import com.quadevik.mitevel.main.RegionFragment
import countrylang.CountryLangProvider
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import androidx.fragment.app.FragmentActivity

/** The app starts, asks for a region once, then shows the main screen with its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun firstStartAsksForTheRegionThenTheNextStartGoesStraightToTheMainScreen() {
        val first = TestApp.launch().get() as FragmentActivity
        val region = first.findViewById<View>(R.id.fragment_region_view)
        val main = first.findViewById<View>(R.id.fragment_main_view)
        assertTrue("the region choice shows", TestApp.idleUntil { region.isShown && TestApp.findText(region, "India - English").isNotEmpty() })
        assertTrue(first.supportFragmentManager.findFragmentByTag(RegionFragment::class.simpleName) != null)
        // A fresh provider reads stored state, so this holds only while nothing earlier in the
        // process confirmed a region.
        assertFalse(CountryLangProvider().regionConfirmed)

        TestApp.clickText(region, "India - English")
        // Lets the click's hiding and country switch run on the main looper before the checks.
        TestApp.idle(500)
        assertEquals(View.GONE, region.visibility)
        assertTrue(main.isShown)
        assertTrue(CountryLangProvider().regionConfirmed)
        assertEquals("in", AppLocalConfigManager.currentCountryLang.country.lowercase())
        // the four tabs and the categories the server gives
        for (tab in listOf("Home", "Video", "Benefits", "Me")) assertTrue(tab, TestApp.findText(first.window.decorView, tab).isNotEmpty())
        // The categories come from the stub server, so this waits up to idleUntil's default 20 s.
        assertTrue(TestApp.idleUntil { TestApp.findText(main, "Cricket").isNotEmpty() })

        // Same process, so the confirmed region from the first launch applies here.
        val second = TestApp.launch().get()
        TestApp.idle(1500)
        assertEquals(View.GONE, second.findViewById<View>(R.id.fragment_region_view).visibility)
        assertTrue(second.findViewById<View>(R.id.fragment_main_view).isShown)
    }
}
