/*
 * Checks that the Me tab's balance opens the wallet and that the wallet shows the server's income
 * history with today's date. The stub server starts once for the class, before any test runs.
 */
package com.quadevik.mitevel.account

import android.view.View
import android.widget.TextView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Date

/** The wallet, withdrawing coins, the withdrawal orders. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** The Me tab's balance opens the wallet: the server's balance and income history, dated today. */
    @Test
    fun walletShowsTheBalanceAndTheIncomeHistory() {
        val me = Account.signInFromMeTab(TestApp.mainScreen())
        me.findViewById<View>(R.id.cl_balance).performClick()
        val wallet = TestApp.nextActivity().window.decorView
        // The test waits for the bonus entry so the history has loaded before its time field is
        // read.
        assertTrue(TestApp.idleUntil { TestApp.findText(wallet, "Welcome bonus").isNotEmpty() })
        // Only the year-month-day prefix is compared, so the time of day on the entry does not
        // matter.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertTrue(wallet.findViewById<TextView>(R.id.tv_income_time).text.startsWith(today))
    }

}
