/*
 * Shows a static tips screen opened through the router path on the class, and its only behaviour
 * is closing itself. createBinding inflates the layout and checks that each required id resolves
 * to a view of the expected widget class. Only then does it pass the tree to
 * EarnCoinTipsBinding.bind, and the first id that fails is named in a NullPointerException.
 * initViews reads the back button from the binding and finishes the activity when it is tapped.
 */
package com.quadevik.mitevel.task.welfare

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
import taskbinding.EarnCoinTipsBinding

/**
 * Router lookups match this path string exactly, so it has to equal whatever route is built to
 * open this screen.
 */
@Route(path = "/task/earnCoinTips", name = "赚钱小技巧")
class EarnCoinTipsActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent and attachToRoot false, so the root is attached to
        // nothing at this point.
        val view = layoutInflater.inflate(R.layout.activity_earn_coin_tips, null, false)
        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.back_iv
        run {
            // findChildViewById yields null when the id is absent, and the nullable cast lets that
            // null reach the elvis, which leaves run and falls through to the throw. A view that
            // exists but has another class throws ClassCastException instead.
            val backIv = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.earn_coins_tips_one_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.earn_coins_tips_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.step_four_desc_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_four_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_four_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.step_one_desc_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_one_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_one_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.step_three_desc_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_three_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_three_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.step_two_desc_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_two_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.step_two_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.sub_title_desc_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.sub_title_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.title_tv
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.top_banner_iv
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            // This is reached only when every lookup above succeeded; because run is inline, this
            // return leaves createBinding itself and skips the throw.
            return EarnCoinTipsBinding.bind(view)
        }
        // missingId still holds the id whose lookup failed: if step_two_tv were absent, the
        // message would end with id/step_two_tv.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The cast assumes binding holds the EarnCoinTipsBinding built by createBinding; any other
        // binding type throws ClassCastException.
        val dataBinding = (binding as EarnCoinTipsBinding)
        dataBinding.backIv.setThrottledClickListener {
            finish()
        }
    }

}
