/*
 * On each toggle, keeps the news-bar setting in step with a switch and starts or stops the
 * matching background work.
 */
package app.settings.notification;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.work.WorkManager;

import com.quadevik.mitevel.base.notification.NewsBarForegroundWorker;
import com.quadevik.mitevel.base.notification.NotificationSettings;
import com.fenmero.framework.frame.utils.ContextUtils;

public final class NewsBarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        // store the switch state in the notification settings
        NotificationSettings settings = new NotificationSettings();
        settings.setSwitchNewsBar(checked);

        // The flag is saved before the work changes, so a failed cancel still leaves it stored as
        // off; any exception from getting WorkManager or from cancelling is logged and swallowed.
        if (!checked) {
            Log.i("NewsBarWorker", "stop newsbar workers");
            try {
                WorkManager manager = WorkManager.getInstance(ContextUtils.getAppContext());

                manager.cancelUniqueWork("newsbar_worker.notification");
            } catch (Exception e) {
                Log.e("NewsBarWorker", "stop newsbar works, e:", e);
            }
        } else {
            // When checked, scheduling is handed to the starter singleton.
            NewsBarForegroundWorker.NewsBarWorkStarter.INSTANCE.enqueue();
        }
    }
}
