package com.quadevik.mitevel.account

import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Issue 13: a withdrawal the balance does not cover. */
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
