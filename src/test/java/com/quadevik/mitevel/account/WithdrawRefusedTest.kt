package com.quadevik.mitevel.account

import android.view.View
import android.widget.EditText
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Issue 13: withdrawing coins. The wallet and the payout page open the next screen on a route
 * without a context, which the router sends to the first Application of the process: under
 * Robolectric every test has a new one, so each such test has its own class (its own JVM).
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawRefusedTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /**
     * Once the server's balance runs out, its refusal ends in the withdrawal error; a product dearer
     * than the balance the page shows is not withdrawn but sends the reader to earn more.
     */
    @Test
    fun withdrawalsBeyondTheBalanceAreRefused() {
        val payout = Account.payoutPage()
        // the page keeps the balance it loaded; the server's runs out after a few withdrawals
        val refused = (1..8).any {
            Account.pickProduct(payout, 60)
            val bound = "+254 9876543210"
            TestApp.idleUntil {
                runCatching { TestApp.findText(TestApp.dialog(), bound).isNotEmpty() || TestApp.dialog().findViewById<View>(R.id.phone_code) != null }.getOrDefault(false)
            }
            if (TestApp.findText(TestApp.dialog(), bound).isEmpty()) {
                TestApp.dialog().findViewById<EditText>(R.id.phone).setText("9876543210")
                TestApp.clickText(TestApp.dialog(), "Confirm")
                TestApp.idleUntil { TestApp.findText(TestApp.dialog(), bound).isNotEmpty() }
            }
            TestApp.clickText(TestApp.dialog(), "Confirm")
            val error = "Withdrawal failed, please try again"
            TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == error || TestApp.dialog().findViewById<View>(R.id.close_iv) != null }
            val failed = ShadowToast.getTextOfLatestToast() == error
            if (!failed) TestApp.dialog().findViewById<View>(R.id.close_iv).performClick()
            failed
        }
        assertTrue(refused)

        // a product dearer than the balance the page shows is not withdrawn: the reader is sent to earn more
        Account.pickProduct(payout, 250)
        assertTrue(TestApp.findText(TestApp.dialog(), "Not enough coins").isNotEmpty())
        assertTrue(TestApp.findText(TestApp.dialog(), "Earn more coins").isNotEmpty())
    }
}
