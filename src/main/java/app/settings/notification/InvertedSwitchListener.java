package app.settings.notification;

import android.widget.CompoundButton;

import com.quadevik.mitevel.base.notification.NotificationSettings;

public final class InvertedSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        NotificationSettings settings = new NotificationSettings();
        // the stored value is the opposite of the switch state
        Boolean value = !checked;
        // Example: switch on stores false, switch off stores true.
        settings.setSwitchSystemOff(value);
    }
}
