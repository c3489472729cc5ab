/*
 * Routed screen for the new-user reward that inflates its layout with no parent and wraps the root
 * view in the generated binding that BaseActivity asks for.
 */
package com.quadevik.mitevel.task.reward

import androidx.viewbinding.ViewBinding
import androidx.fragment.app.FragmentContainerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.task.R
import databinding.ActivityNewUserRewardBinding

@Route(path = "/reward/new", name = "新人奖励页面")
class NewUserRewardActivity:BaseActivity() {
    override fun createBinding(): ViewBinding {
        // With a null parent and attachToRoot false, the layout's own root view is returned
        // unattached.
        val view = layoutInflater.inflate(R.layout.activity_new_user_reward, null, false)
            ?: throw NullPointerException("rootView")
        return ActivityNewUserRewardBinding.bind(view)
    }
}
