/*
 * Hosts the screen at the route "/task/choiceArticles" and shows the layout inflated from
 * ActivityWelfareChoiceBinding.
 */
package com.quadevik.mitevel.task.welfare.featured

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import databinding.ActivityWelfareChoiceBinding

@Route(path = "/task/choiceArticles")
class WelfareChoiceActivity : BaseActivity() {
    /**
     * Inflated with the activity's own layoutInflater, with no parent.
     */
    override fun createBinding(): ViewBinding {
        return ActivityWelfareChoiceBinding.inflate(layoutInflater)
    }
}
