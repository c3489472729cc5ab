package com.quadevik.mitevel.account

import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** A product dearer than the balance is not withdrawn: the page sends the reader to earn more coins first. */
    @Test
    fun aProductDearerThanTheBalanceIsRefused() {
        val payout = Account.payoutPage()
        Account.pickProduct(payout, 250)
        assertTrue(TestApp.findText(TestApp.dialog(), "Not enough coins").isNotEmpty())
        assertTrue(TestApp.findText(TestApp.dialog(), "Earn more coins").isNotEmpty())
    }
}
