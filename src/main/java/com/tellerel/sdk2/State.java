package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Config;

import java.util.List;

//SDK state
public class e {
    //b integration ok, c init done, d logged in
    public static boolean b, c, d;
    //e channel, h token, i/j/k APPID/LOGIN_KEY/PAY_KEY, m sub-account, o account uid, r/q convert money/seconds
    public static String e, h, i, j, k, m, o, r;
    public static Config.Data l;
    //sub-accounts
    public static List<String> n;
    public static int q;
}
