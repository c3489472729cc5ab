package app.settings.notification;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.work.impl.k0_2;

import com.quadevik.mitevel.base.notification.NewsBarForegroundWorker;
import com.quadevik.mitevel.base.notification.NotificationSettings;

import kotlin.reflect.j_2;

public final class NewsBarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        // store the switch state in the notification settings
        NotificationSettings settings = new NotificationSettings();
        // Index 0 selects the news-bar property; it must match the delegate used below.
        j_2<Object> property = NotificationSettings.delegatedProperties[0];
        Boolean value = checked;
        settings.newsBarDelegate.b(settings, property, value);

        // Turning the switch off cancels the work named "newsbar_worker.notification"; turning it
        // on enqueues it again.
        if (!checked) {
            k0_2 workManager = NewsBarForegroundWorker.workManager;
            Log.i("NewsBarWorker", "stop newsbar workers");
            // Failures while cancelling are logged only; the stored setting has already changed
            // and is not rolled back.
            try {
                k0_2 manager = NewsBarForegroundWorker.workManager;

                q1.d_2 operation = new q1.d_2(manager, "newsbar_worker.notification", true);
                // The cancel operation is handed to the manager's executor, not run inline.
                manager.d.d(operation);
            } catch (Exception e) {
                Log.e("NewsBarWorker", "stop newsbar works, e:", e);
            }
        } else {
            k0_2 workManager = NewsBarForegroundWorker.workManager;
            NewsBarForegroundWorker.NewsBarWorkStarter.enqueue();
        }
    }
}
