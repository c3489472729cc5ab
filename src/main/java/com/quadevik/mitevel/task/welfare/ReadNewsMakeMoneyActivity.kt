package com.quadevik.mitevel.task.welfare

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.a_2
import androidx.core.util.b_2
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ViewClickHelper
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.task.R
import com.quadevik.mitevel.task.export.TodayIncome
import taskbinding.ReadNewsMakeMoneyBinding
import income.IncomeStore

@Route(path = "/task/readNews")
class ReadNewsMakeMoneyActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        val layoutId = R.layout.activity_read_news_make_money
        val inflate = layoutInflater.inflate(layoutId, null, false)
        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.back_iv
        run {
            val backIv = b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.get_coin_cl
            b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.gold_coin_tv
            b_2.C(missingId, inflate) as TextView? ?: return@run
            missingId = R.id.got_today_tv
            b_2.C(missingId, inflate) as TextView? ?: return@run
            missingId = R.id.read_news_now_cl
            val readNewsNowCl = b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.read_reward_tv
            val readRewardTv = b_2.C(missingId, inflate) as TextView? ?: return@run
            missingId = R.id.step_cl
            b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.step_one_cl
            b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.step_one_desc_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.step_one_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.step_one_tv
            b_2.C(missingId, inflate) as TextView? ?: return@run
            missingId = R.id.step_three_cl
            b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.step_three_desc_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.step_three_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.step_three_tv
            b_2.C(missingId, inflate) as TextView? ?: return@run
            missingId = R.id.step_two_cl
            b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.step_two_desc_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.step_two_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            missingId = R.id.step_two_tv
            b_2.C(missingId, inflate) as TextView? ?: return@run
            missingId = R.id.title_cl
            val titleCl = b_2.C(missingId, inflate) as ConstraintLayout? ?: return@run
            missingId = R.id.top_bg_iv
            b_2.C(missingId, inflate) as ImageView? ?: return@run
            return ReadNewsMakeMoneyBinding(
                inflate as ConstraintLayout,
                backIv,
                readNewsNowCl,
                readRewardTv,
                titleCl
            )
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

        initStatusBar()
        setImmerseLayout(getBinding<ReadNewsMakeMoneyBinding>().titleCl)
        val backIv: ImageView = getBinding<ReadNewsMakeMoneyBinding>().backIv
        ViewClickHelper.click(backIv) { finish() }

        val readNewsNowCl: ConstraintLayout = getBinding<ReadNewsMakeMoneyBinding>().readNewsNowCl
        ViewClickHelper.click(readNewsNowCl) {
            a_2.f("/main/activity", "tab_name", "home")
        }

        val todayIncome: TodayIncome? = IncomeStore.todayIncome
        if (todayIncome != null) {
            getBinding<ReadNewsMakeMoneyBinding>().readRewardTv.text = todayIncome.readIncome.toString()
        }
    }

}
