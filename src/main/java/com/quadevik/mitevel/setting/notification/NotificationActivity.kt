/*
 * Shows the push notification settings: each of the three switches is checked from
 * NotificationSettings and then given its own listener. The check states are assigned before any
 * listener is attached, so those assignments reach none of these listeners.
 */
package com.quadevik.mitevel.setting.notification

import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.notification.NotificationSettings
import databinding.NotificationBinding
import app.settings.notification.InvertedSwitchListener
import app.settings.notification.NewsBarSwitchListener
import app.settings.notification.NotificationSwitchListener

@Route(
    name = "推送设置",
    path = "/setting/notification"
)
class NotificationActivity : BaseActivity() {

    companion object {
        const val UNSET = 0
    }

    override fun createBinding() = NotificationBinding.inflate(layoutInflater)


    override fun initViews() {
        val binding = this.binding as NotificationBinding
        setImmerseLayout(binding.topBar)
        //显示当前状态
        binding.switchNewsBar.binding.switchButton.isChecked = NotificationSettings().switchNewsBar
        binding.switchSubscribe.binding.switchButton.isChecked = NotificationSettings().switchSubscribe
        // switchSystemOff stores the off state, so it is negated for display: a stored true shows
        // as unchecked.
        binding.switchSystem.binding.switchButton.isChecked = !NotificationSettings().switchSystemOff
        binding.switchSystem.setDividerVisibility(false)
        //setListener
        binding.switchNewsBar.setSwitchListener(NewsBarSwitchListener())
        binding.switchSubscribe.setSwitchListener(NotificationSwitchListener())
        // The inverted listener matches the negated display of this switch.
        binding.switchSystem.setSwitchListener(InvertedSwitchListener())
    }

}
