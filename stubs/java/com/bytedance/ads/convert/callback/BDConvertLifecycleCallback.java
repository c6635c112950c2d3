package com.bytedance.ads.convert.callback;

//Stand-in for ByteDance's convert SDK callback.
public interface BDConvertLifecycleCallback {
    void onInitSuccess();

    void onInitFailure(int code, Throwable th);

    void onOtherError(int code, Throwable th);

    void onEventSendSuccess(String eventType, String clickId);

    void onEventSendFailure(String eventType, int code, String clickId, Throwable throwable);
}
