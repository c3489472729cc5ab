/*
 * Callback through which the income list reports which order row was tapped.
 */
package app.income

import com.quadevik.mitevel.payment.data.IncomeOrderBean

interface IncomeOrderListener {

    fun onIncomeOrderClick(orderBean: IncomeOrderBean)

}
