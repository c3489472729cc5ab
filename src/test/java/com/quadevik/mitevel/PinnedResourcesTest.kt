package com.quadevik.mitevel

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written R.java files keep their numbers: the resources they name resolve at those ids. */
@RunWith(RobolectricTestRunner::class)
class PinnedResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun handWrittenIdsReachTheirResources() {
        val res = context.resources
        assertEquals("com.quadevik.mitevel:string/app_name",
            res.getResourceName(com.quadevik.mitevel.base.R.string.app_name))
        assertEquals("com.quadevik.mitevel:style/Theme.App",
            res.getResourceName(com.quadevik.mitevel.base.R.style.Theme_App))
        // the R that the build makes for a package without an R.java reads the same table
        assertEquals(com.quadevik.mitevel.base.R.string.app_name, com.quadevik.mitevel.R.string.app_name)
    }
}
