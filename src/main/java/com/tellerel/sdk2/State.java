/*
 * Process-wide static fields that all SDK classes read and write. Login fills token, uid, smalls
 * and small, and the tests reset inited and small before each case.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Config;

import java.util.List;

//ready: KyzhSdk started, small: the chosen sub-account
public class State {
    public static boolean ready, inited, loggedIn;
    public static String channel, token, appId, loginKey, payKey, small, uid, reportMoney;
    public static Config.Data config;
    public static List<String> smalls;
    public static int reportSeconds;
}
