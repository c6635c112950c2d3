package com.tellerel.sdk2.utils.log;

import android.util.Log;

/**
 * 日志：级别 0 只打错误，1 加 i，2 加 d，3 全部
 */
public class LogU {
    private static int level;
    private final String tag;

    private LogU(String tag) {
        this.tag = "Kyzh" + tag;
    }

    public static LogU getInstance(String tag) {
        return new LogU(tag);
    }

    public static void setLogLevel(int level) {
        LogU.level = level;
    }

    public void v(String msg) {
        if (level >= 3) Log.v(tag, msg + "");
    }

    public void d(String msg) {
        if (level >= 2) Log.d(tag, msg + "");
    }

    public void i(String msg) {
        if (level >= 1) Log.i(tag, msg + "");
    }

    public void e(String msg) {
        Log.e(tag, msg + "");
    }
}
