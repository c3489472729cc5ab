package app.settings.notification;

import android.widget.CompoundButton;

import com.quadevik.mitevel.base.notification.NotificationSettings;

import kotlin.reflect.j_2;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        NotificationSettings settings = new NotificationSettings();
        // Index 1 selects the notification property and must match notificationDelegate.
        j_2<Object> property = NotificationSettings.delegatedProperties[1];
        Boolean value = checked;
        // Only the setting is stored; no work is started or cancelled here.
        settings.notificationDelegate.b(settings, property, value);
    }
}
