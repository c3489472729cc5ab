// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush), a push host that is not served and
// cannot be reached from here. It hands the app a local device token and delivers push messages
// given to it as broadcasts to the app's XGPushBaseReceiver; only the members the app calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import java.util.UUID;

public final class XGPushManager {
    private XGPushManager() {
    }

    /**
     * Registers this device: the token is made once and kept, the callback gets it, and the
     * app's receiver is told through an XGPushBaseReceiver.ACTION_REGISTER_RESULT broadcast.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
        context.sendBroadcast(intent);
    }
}
