/*
 * Only the lifecycle callback is kept; both flag setters ignore their argument.
 */
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;

//Stand-in for ByteDance's convert SDK config.
public class BDConvertConfig {
    private BDConvertLifecycleCallback callback;

    public void setEnableLog(boolean enable) {}
    public void setEnableOAID(boolean enable) {}

    public void setLifecycleCallback(BDConvertLifecycleCallback callback) {
        this.callback = callback;
    }

    public BDConvertLifecycleCallback getLifecycleCallback() {
        return callback;
    }
}
