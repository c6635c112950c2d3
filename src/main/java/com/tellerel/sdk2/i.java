package com.tellerel.sdk2;

/**
 * 地址：a 服务器下发的接口地址 b Manifest 的 domain c 入口地址
 */
public class i {
    public static String a, b, c = "http://127.0.0.1:8686/";
}
