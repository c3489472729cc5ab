// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush), a push host that is not served and
// cannot be reached from here. It hands the app a local device token and delivers push messages
// given to it as broadcasts to the app's XGPushBaseReceiver; only the members the app calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public final class XGPushConfig {
    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";
    static final String KEY_OTHER_PUSH = "other_push";

    private XGPushConfig() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether vendor channels (FCM and others) may carry the pushes; only remembered here. */
    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_OTHER_PUSH, enable).apply();
    }

    /** The token of the last successful registration, or null before one. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }
}
