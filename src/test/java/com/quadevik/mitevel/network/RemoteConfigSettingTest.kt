/*
 * Writes remote-config values to a temporary JSON file and names that file in the
 * remoteconfig.values system property. It then fetches and checks that RegionUrls and
 * RemoteConfigImpl return exactly what the file set.
 */
package com.quadevik.mitevel.network

import adconfig.RemoteConfigImpl
import com.quadevik.remoteConfig.FirebaseRemoteConfig
import java.io.File
import com.quadevik.mitevel.base.network.RegionUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fetched remote-config values, not code, point the app's hosts at this machine and turn DNS over HTTPS off. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigSettingTest {
    @After
    fun clearValues() {
        // Undoes the setting for later tests in the same JVM: the property is removed, then the
        // config is fetched again.
        System.clearProperty("remoteconfig.values")
        FirebaseRemoteConfig.fetch()
    }

    @Test
    fun fetchedDomainsPointTheApiAndFeedHostsAtLocalhost() {
        val values = File.createTempFile("remoteconfig", ".json").apply { deleteOnExit() }
        values.writeText("""{"api_region_domains":{"af":"http://127.0.0.1:9/"},"feed_region_domains":{"af":"http://127.0.0.1:9/feed/"},"disable_http_dns_resolve":true}""")
        System.setProperty("remoteconfig.values", values.path)

        assertTrue(FirebaseRemoteConfig.fetch())
        // The value written under the af key is what the lookup for ke returns, trailing slash
        // included.
        assertEquals("http://127.0.0.1:9/", RegionUrls.apiBaseUrl("ke"))
        assertEquals("http://127.0.0.1:9/feed/", RegionUrls.feedBaseUrl("ke"))
        assertTrue(RemoteConfigImpl.disableHttpDns)
    }
}
