// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush), a push host that is not served and
// cannot be reached from here. It hands the app a local device token and delivers push messages
// given to it as broadcasts to the app's XGPushBaseReceiver; only the members the app calls.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
