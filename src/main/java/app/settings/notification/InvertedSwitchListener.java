package app.settings.notification;

import android.widget.CompoundButton;

import com.quadevik.mitevel.base.notification.NotificationSettings;

import kotlin.reflect.j_2;

public final class InvertedSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        NotificationSettings settings = new NotificationSettings();
        // Index 2 selects the inverted property and must match invertedDelegate.
        j_2<Object> property = NotificationSettings.delegatedProperties[2];
        // the stored value is the opposite of the switch state
        Boolean value = !checked;
        // Example: switch on stores false, switch off stores true.
        settings.invertedDelegate.b(settings, property, value);
    }
}
