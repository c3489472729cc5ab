package com.quadevik.mitevel.account

import android.view.View
import android.widget.EditText
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Withdrawing coins, the withdrawal orders, and a withdrawal the balance does not cover. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /**
     * A product is picked, a phone bound (an empty number is refused first), the withdrawal
     * confirmed; the success dialog shows the amount, and the order history lists the order.
     */
    @Test
    fun withdrawingBindsAPhoneAndTheOrderIsListed() {
        val payout = Account.payoutPage()
        Account.pickProduct(payout, 60)
        val bind = TestApp.dialog()
        TestApp.clickText(bind, "Confirm")
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast())
        bind.findViewById<EditText>(R.id.phone).setText("9876543210")
        TestApp.clickText(bind, "Confirm")
        assertTrue(TestApp.idleUntil { TestApp.findText(TestApp.dialog(), "Withdraw ₹5 for 60 coins?").isNotEmpty() })
        assertTrue(TestApp.findText(TestApp.dialog(), "+254 9876543210").isNotEmpty())
        TestApp.clickText(TestApp.dialog(), "Confirm")
        assertTrue(TestApp.idleUntil { TestApp.findText(TestApp.dialog(), "₹5").isNotEmpty() })
        TestApp.dialog().findViewById<View>(R.id.close_iv).performClick()

        TestApp.clickText(payout, "Withdrawal history")
        TestApp.idle(200)
        val orders = TestApp.nextActivity().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(orders, "₹5 recharge").isNotEmpty() })
        assertTrue(TestApp.findText(orders, "₹5").isNotEmpty())
        // the wallet's income history shows the withdrawal as a minus
        val wallet = Routes.open("/payment/wallet").get().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(wallet, "-60 coins").isNotEmpty() })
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
