// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush), a push host that is not served and
// cannot be reached from here. It hands the app a local device token and delivers push messages
// given to it as broadcasts to the app's XGPushBaseReceiver; only the members the app calls.
package com.tencent.android.tpush;

/** Result of an asynchronous push operation such as registration; data is the token on success. */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
