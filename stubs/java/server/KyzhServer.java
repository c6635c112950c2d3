package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 替身：SDK 服务端（登录、支付和游戏服务器）。本机 8686 端口上的小 HTTP 服务，数据来自 stubs/server.properties，
 * 登录发的 token、上报的角色和注销都记在内存里。测试和示例在进程内启动它。
 */
public class KyzhServer {
    private static final Properties P = new Properties();
    //token -> 账号
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/server.properties"), UTF_8)) {
            P.load(r);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8686), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange x) throws IOException {
                String path = x.getRequestURI().getPath().substring(1);
                Map<String, String> q = new HashMap<>();
                String form = path.equals("pay") ? x.getRequestURI().getRawQuery()
                        : new String(x.getRequestBody().readAllBytes(), UTF_8);
                for (String kv : form.split("&")) {
                    String[] p = kv.split("=", 2);
                    if (p.length == 2) q.put(p[0], URLDecoder.decode(p[1], UTF_8));
                }
                byte[] out = (path.equals("pay") ? pay(q)
                        : new Gson().toJson(answer(path, q, "http://" + x.getRequestHeaders().getFirst("Host") + "/")))
                        .getBytes(UTF_8);
                x.sendResponseHeaders(200, out.length);
                x.getResponseBody().write(out);
                x.close();
            }
        });
        server.start();
    }

    private static Map<String, Object> answer(String path, Map<String, String> q, String self) {
        String app = "app." + q.get("appid") + ".";
        String account = TOKENS.get(q.getOrDefault("token", ""));
        String user = "user." + (path.equals("login") ? q.get("account") : account) + ".";
        if (path.matches("getappid|check|config|login") && P.getProperty(app + "login") == null) {
            return result(1, "应用不存在", null);
        }
        switch (path) {
            case "getappid":
                return result(0, "", Map.of("url", self, "convert_report_seconds", Integer.valueOf(P.getProperty(app + "seconds")),
                        "convert_report_money", P.getProperty(app + "money")));
            case "check":
                return md5(q.get("appid") + P.getProperty(app + "login")).equals(q.get("sign"))
                        ? result(0, "", null) : result(1, "签名错误", null);
            case "config":
                return result(0, "", Map.of("tiaoshi", Integer.valueOf(P.getProperty(app + "tiaoshi")),
                        "zhiyin", P.getProperty(app + "zhiyin"), "gonggao", P.getProperty(app + "gonggao"),
                        "juliang_appid", P.getProperty(app + "juliang")));
            case "login":
                if (q.get("password") == null || !q.get("password").equals(P.getProperty(user + "password"))) {
                    return result(1, "账号或密码错误", null);
                }
                String token = UUID.randomUUID().toString();
                TOKENS.put(token, q.get("account"));
                return result(0, "", Map.of("uid", P.getProperty(user + "uid"), "token", token,
                        "xiaohao", P.getProperty(user + "xiaohao").split(",")));
        }
        if (account == null) return result(1, "登录已失效", null);
        switch (path) {
            case "role":
                if (!Arrays.asList(P.getProperty(user + "xiaohao").split(",")).contains(q.get("uid"))) {
                    return result(1, "小号不存在", null);
                }
                P.setProperty("role." + q.get("uid"), q.toString());
                return result(0, "", null);
            case "user":
                return result(0, "", P.getProperty(user + "uid"));
            case "logoff":
                P.remove(user + "password");
                TOKENS.values().removeIf(account::equals);
                return result(0, "", null);
        }
        return result(1, "未知请求", null);
    }

    //支付页：校验订单签名，本替身不收款，总是回答未支付
    private static String pay(Map<String, String> q) {
        boolean ok = TOKENS.containsKey(q.getOrDefault("token", ""))
                && md5(q.get("orderid") + q.get("money") + P.getProperty("app." + q.get("appid") + ".pay")).equals(q.get("sign"));
        return "<html><head><meta charset=\"utf-8\"></head><body><p>订单 " + q.get("orderid") + " 金额 " + q.get("money")
                + "</p><script>kyzh.payResult(" + (ok ? "1,\"未支付\"" : "2,\"订单校验失败\"") + ")</script></body></html>";
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> r = new HashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
