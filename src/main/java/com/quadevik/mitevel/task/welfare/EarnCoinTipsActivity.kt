package com.quadevik.mitevel.task.welfare

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.b_2
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ViewClickHelper
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.task.R
import taskbinding.EarnCoinTipsBinding

@Route(path = "/task/earnCoinTips", name = "赚钱小技巧")
class EarnCoinTipsActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_earn_coin_tips, null, false)
        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.back_iv
        run {
            val backIv = b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.earn_coins_tips_one_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.earn_coins_tips_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.step_four_desc_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_four_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_four_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.step_one_desc_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_one_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_one_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.step_three_desc_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_three_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_three_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.step_two_desc_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_two_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            missingId = R.id.step_two_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.sub_title_desc_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.sub_title_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.title_tv
            b_2.C(missingId, view) as TextView? ?: return@run
            missingId = R.id.top_banner_iv
            b_2.C(missingId, view) as ImageView? ?: return@run
            return EarnCoinTipsBinding(view as ConstraintLayout, backIv)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        val dataBinding = getBinding<EarnCoinTipsBinding>()
        ViewClickHelper.click(dataBinding.backIv) {
            finish()
        }
    }

}
