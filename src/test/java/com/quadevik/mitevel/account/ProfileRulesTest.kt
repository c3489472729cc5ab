package com.quadevik.mitevel.account

import android.view.View
import androidx.activity.ComponentActivity
import android.widget.EditText
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The rules of the profile step (its own JVM: the stand-in account starts without a profile). */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /**
     * The profile is sent only with a nickname and a gender: without either the screen says so and
     * stays. Back leaves the step by dropping the unfinished sign-in and shows the sign-in buttons.
     */
    @Test
    fun anIncompleteProfileIsRefusedAndBackDropsTheSignIn() {
        val main = TestApp.mainScreen()
        val login = Account.profileStep(main)
        val root = login.window.decorView
        val nickname = login.findViewById<EditText>(R.id.et_nickname)
        val toasts = ShadowToast.shownToastCount()

        nickname.setText("Ada Reader")
        TestApp.idle(300)
        TestApp.clickText(root, "Submit")
        TestApp.idle(300)
        nickname.setText("")
        login.findViewById<View>(R.id.cl_gender_male_area).performClick()
        TestApp.idle(300)
        TestApp.clickText(root, "Submit")
        TestApp.idle(500)
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertEquals("Please enter a nickname and choose your gender", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertTrue(nickname.isShown)

        (login as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        TestApp.idle(300)
        assertFalse(Account.loggedIn())
        assertTrue(login.findViewById<View>(R.id.facebook_login_btn).isShown)
    }
}
