package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;

/**
 * 替身：巨量引擎转化 SDK 的配置。只有 KyzhLib 调用的成员。
 */
public class BDConvertConfig {
    private BDConvertLifecycleCallback callback;

    public void setEnableLog(boolean enable) {
    }

    public void setEnableOAID(boolean enable) {
    }

    public void setLifecycleCallback(BDConvertLifecycleCallback callback) {
        this.callback = callback;
    }

    public BDConvertLifecycleCallback getLifecycleCallback() {
        return callback;
    }
}
