package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

//Stand-in for ByteDance's convert SDK: init logs and reports success.
public enum BDConvert {
    INSTANCE;

    public void init(Context context, BDConvertConfig config, Activity act) {
        Log.i("BDConvert", "init");
        config.getLifecycleCallback().onInitSuccess();
    }
}
