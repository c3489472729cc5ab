package com.quadevik.mitevel.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The profile step of the sign-in (nickname, gender, invitation code). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /**
     * A reader whose profile the server does not have yet signs in on the login route: the profile
     * step opens; filled in and submitted, the server keeps it, the Me tab shows it and the next
     * sign-in ends without the profile step.
     */
    @Test
    fun signingInAsksForTheProfileAndTheServerKeepsIt() {
        val main = TestApp.mainScreen()
        val login = Account.profileStep(main)

        login.findViewById<EditText>(R.id.et_nickname).setText("Ada Reader")
        login.findViewById<View>(R.id.cl_gender_female_area).performClick()
        TestApp.idle(300)
        TestApp.clickText(login.window.decorView, "Submit")
        assertTrue(TestApp.idleUntil { login.isFinishing })
        val me = Account.meTab(main)
        assertTrue(TestApp.idleUntil { me.findViewById<TextView>(R.id.iv_nickname).text.toString() == "Ada Reader" })

        val again = Routes.open("/login/main").get()
        again.findViewById<View>(R.id.facebook_login_btn).performClick()
        assertTrue(TestApp.idleUntil { again.isFinishing })
    }
}
