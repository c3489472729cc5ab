/*
 * Shows the read-news reward screen by validating and binding its layout, then wiring a back
 * button, a shortcut to the main screen's home tab and today's read-income figure. createBinding
 * checks each required id in turn. It returns ReadNewsMakeMoneyBinding only when all of them
 * resolve, and otherwise throws NullPointerException naming the first missing id. initViews sets
 * up the status bar with titleCl as the immersive container and attaches the click handlers. It
 * then reads IncomeStore.todayIncome once for the reward text.
 */
package com.quadevik.mitevel.task.welfare

import router.RouterHelper
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.task.R
import com.quadevik.mitevel.task.export.TodayIncome
import taskbinding.ReadNewsMakeMoneyBinding
import income.IncomeStore

/**
 * Router lookups match this path exactly; unlike the tips screen, no name attribute is given.
 */
@Route(path = "/task/readNews")
class ReadNewsMakeMoneyActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        val layoutId = R.layout.activity_read_news_make_money
        val inflate = layoutInflater.inflate(layoutId, null, false)
        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.back_iv
        run {
            // The chain works like the tips screen's: an absent id or a view of the wrong class
            // stops it, with missingId left on the failing id.
            val backIv = ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.get_coin_cl
            ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.gold_coin_tv
            ViewBindings.findChildViewById<View>(inflate, missingId) as TextView? ?: return@run
            missingId = R.id.got_today_tv
            ViewBindings.findChildViewById<View>(inflate, missingId) as TextView? ?: return@run
            missingId = R.id.read_news_now_cl
            // This view, together with back_iv, read_reward_tv and title_cl, is read again in
            // initViews, so a layout lacking one of them fails here before bind is reached.
            val readNewsNowCl = ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.read_reward_tv
            val readRewardTv = ViewBindings.findChildViewById<View>(inflate, missingId) as TextView? ?: return@run
            missingId = R.id.step_cl
            ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.step_one_cl
            ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.step_one_desc_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.step_one_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.step_one_tv
            ViewBindings.findChildViewById<View>(inflate, missingId) as TextView? ?: return@run
            missingId = R.id.step_three_cl
            ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.step_three_desc_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.step_three_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.step_three_tv
            ViewBindings.findChildViewById<View>(inflate, missingId) as TextView? ?: return@run
            missingId = R.id.step_two_cl
            ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.step_two_desc_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.step_two_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            missingId = R.id.step_two_tv
            ViewBindings.findChildViewById<View>(inflate, missingId) as TextView? ?: return@run
            missingId = R.id.title_cl
            val titleCl = ViewBindings.findChildViewById<View>(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.top_bg_iv
            ViewBindings.findChildViewById<View>(inflate, missingId) as ImageView? ?: return@run
            // Because run is inline, this returns from createBinding and skips the throw, and it
            // is reached only after the last lookup, top_bg_iv, passes.
            return ReadNewsMakeMoneyBinding.bind(inflate)
        }
        // Example: a layout without step_cl stops the chain at that lookup, so the message ends
        // with id/step_cl.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

        // Status bar setup runs first, then setImmerseLayout receives titleCl, the title container
        // checked in createBinding.
        initStatusBar()
        setImmerseLayout((binding as ReadNewsMakeMoneyBinding).titleCl)
        val backIv: ImageView = (binding as ReadNewsMakeMoneyBinding).backIv
        backIv.setThrottledClickListener { finish() }

        val readNewsNowCl: ConstraintLayout = (binding as ReadNewsMakeMoneyBinding).readNewsNowCl
        readNewsNowCl.setThrottledClickListener {
            // Builds /main/activity with the extra tab_name set to home and navigates; this screen
            // is not finished here.
            RouterHelper.getInstance().build("/main/activity").withString("tab_name", "home").navigation()
        }

        // This code reads the value once per initViews call, so later changes to it do not update
        // the text.
        val todayIncome: TodayIncome? = IncomeStore.todayIncome
        // When todayIncome is null the text keeps its layout value; otherwise, if readIncome were
        // 120, it would show "120".
        if (todayIncome != null) {
            (binding as ReadNewsMakeMoneyBinding).readRewardTv.text = todayIncome.readIncome.toString()
        }
    }

}
