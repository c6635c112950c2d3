package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Config;

import java.util.List;

/**
 * SDK 状态
 */
public class e {
    //b 接入正常 c 初始化完成 d 已登录
    public static boolean b, c, d;
    //e 渠道 h token i/j/k APPID/LOGIN_KEY/PAY_KEY m 当前小号 o 账号uid r 转化上报金额
    public static String e, h, i, j, k, m, o, r;
    public static Config.Data l;
    //小号列表
    public static List<String> n;
    //转化上报秒数
    public static int q;
}
