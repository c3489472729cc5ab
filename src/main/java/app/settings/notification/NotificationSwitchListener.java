/*
 * On each toggle, writes the switch's checked state into the subscribe setting through a fresh
 * NotificationSettings object, without inverting it.
 */
package app.settings.notification;

import android.widget.CompoundButton;

import com.quadevik.mitevel.base.notification.NotificationSettings;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        NotificationSettings settings = new NotificationSettings();
        Boolean value = checked;
        settings.setSwitchSubscribe(value);
    }
}
