/*
 * Stores SDK flags in the kyzh preferences through KyzhSdk.Kyzhcontext, so the Application must
 * exist first. Writes use apply, which returns before the disk write finishes.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellerel.sdk2.init.KyzhSdk;

public class SPUtils {

    private static SharedPreferences sp() {
        return KyzhSdk.Kyzhcontext.getSharedPreferences("kyzh", Context.MODE_PRIVATE);
    }

    private static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getSPFirstShow() {
        // The default is true, so the tips count as unseen until UserTipsDialog stores false.
        return sp().getBoolean("first_show", true);
    }

    public static void setSPFirstShow(boolean show) {
        put("first_show", show);
    }

    public static void setSPAutoLogin(boolean auto) {
        put("auto_login", auto);
    }

    public static void setFloatShow(boolean show) {
        put("float_show", show);
    }

    public static void clean() {
        sp().edit().clear().apply();
    }
}
