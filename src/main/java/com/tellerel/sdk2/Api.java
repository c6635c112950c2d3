/*
 * Sends form-encoded POSTs to the SDK server and hands back the data field of a code/msg/data JSON
 * reply. Each public call fixes an endpoint, a result class and its key-value pairs, then goes
 * through post. post does the network work on a new thread and delivers exactly one callback on
 * the main looper. getappid goes to Urls.entry and every other endpoint to Urls.api, which must be
 * assigned first. form also builds the pay page's query string.
 */
package com.tellerel.sdk2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.beans.GetAppIdRes;
import com.tellerel.sdk2.beans.LoginRes;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.listener.BooleanListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.ToastUtils;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

//sent on a background thread, answered on the main thread
public class Api {

    public static void getAppId(RequestListener<GetAppIdRes.Data> l) {
        post(Urls.entry + "getappid", GetAppIdRes.Data.class, l, "appid", State.appId);
    }

    public static void check(final BooleanListener l) {
        // Signs the app id as md5(appId + State.loginKey). A refused sign toasts the server's msg
        // and gives result(false); any code-0 reply gives true, whatever its data holds.
        post(Urls.api + "check", String.class, new RequestListener<String>() {
            @Override
            public void onSuccess(String obj) {
                l.result(true);
            }

            @Override
            public void error(String msg) {
                ToastUtils.showL(KyzhSdk.Kyzhcontext, msg);
                l.result(false);
            }
        }, "appid", State.appId, "sign", AppUtils.md5(State.appId + State.loginKey));
    }

    public static void config(RequestListener<Config.Data> l) {
        post(Urls.api + "config", Config.Data.class, l, "appid", State.appId);
    }

    public static void login(String account, String password, RequestListener<LoginRes.Data> l) {
        post(Urls.api + "login", LoginRes.Data.class, l, "appid", State.appId, "account", account, "password", password);
    }

    //key1, value1, key2, value2 ...
    public static String form(String... kv) {
        StringBuilder s = new StringBuilder();
        try {
            // Reads pairs two at a time, and only values are URL-encoded. A null value becomes
            // empty, so "a", null, "b", "x y" gives a=&b=x+y. With an odd count, kv[x+1] throws,
            // the catch swallows it, and the pairs built so far are returned.
            for (int x = 0; x < kv.length; x += 2) {
                s.append(x == 0 ? "" : "&").append(kv[x]).append('=')
                        .append(URLEncoder.encode(kv[x + 1] == null ? "" : kv[x + 1], "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        return s.toString();
    }

    //posts the form, parses {"code":0,"msg":"","data":...}
    static <T> void post(final String url, final Class<T> c, final RequestListener<T> l, final String... kv) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T data = null;
                String msg;
                try {
                    URLConnection h = new URL(url).openConnection();
                    // On an HTTP connection, writing the body with doOutput set makes the request
                    // a POST.
                    h.setDoOutput(true);
                    h.getOutputStream().write(form(kv).getBytes("UTF-8"));
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(h.getInputStream(), "UTF-8"))
                            .getAsJsonObject();
                    // A nonzero code moves the server's msg into msg, which later chooses the
                    // error path. data is parsed only for code 0, and a missing data field reaches
                    // onSuccess as null. For example, {"code":1,"msg":"x"} gives error("x").
                    msg = o.get("code").getAsInt() == 0 ? null : o.get("msg").getAsString();
                    if (msg == null) data = new Gson().fromJson(o.get("data"), c);
                } catch (Exception ex) {
                    // Any failure becomes an error made of a fixed prefix plus the exception text.
                    // This covers a bad URL, a non-JSON reply and a missing code or msg field.
                    msg = "网络异常:" + ex.getMessage();
                }
                final T d = data;
                final String m = msg;
                // The caller's thread has already returned by now, and listeners run on the main
                // thread, so they may touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (m == null) l.onSuccess(d);
                        else l.error(m);
                    }
                });
            }
        }).start();
    }
}
