/*
 * Tagged logger in which one level, shared by all instances, filters v, d and i, while e always
 * logs.
 */
package com.tellerel.sdk2.utils.log;

import android.util.Log;

//log level 0: errors only, 1: and i, 2: and d, 3: all
public class LogU {
    /**
     * Defaults to 0, so only e logs until setLogLevel is called.
     */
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
