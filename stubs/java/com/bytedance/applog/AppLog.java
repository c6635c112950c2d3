package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * 替身：巨量引擎 AppLog（广告 SDK，本地仓库没有）。只有 KyzhLib 调用的成员，只打日志。
 */
public class AppLog {

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config, Activity act) {
        Log.i("AppLog", "init " + config.getAid() + " channel " + config.getChannel());
    }
}
