package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

//Stand-in for ByteDance's AppLog ad SDK: it only logs.
public class AppLog {

    /**
     * Ignored here, whereas AppLog uses it to switch encryption and compression of uploads.
     */
    public static void setEncryptAndCompress(boolean enable) {}

    public static void init(Context context, InitConfig config, Activity act) {
        Log.i("AppLog", "init " + config.aid + " channel " + config.channel);
    }
}
