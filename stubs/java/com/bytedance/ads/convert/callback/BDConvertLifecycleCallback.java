package com.bytedance.ads.convert.callback;

/**
 * 替身：巨量引擎转化 SDK 的生命周期回调。
 */
public interface BDConvertLifecycleCallback {
    void onInitSuccess();

    void onInitFailure(int code, Throwable th);

    void onOtherError(int code, Throwable th);

    void onEventSendSuccess(String eventType, String clickId);

    void onEventSendFailure(String eventType, int code, String clickId, Throwable throwable);
}
