package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * 替身：巨量引擎转化 SDK。init 只打日志并回调成功。
 */
public enum BDConvert {
    INSTANCE;

    public void init(Context context, BDConvertConfig config, Activity act) {
        Log.i("BDConvert", "init");
        config.getLifecycleCallback().onInitSuccess();
    }
}
