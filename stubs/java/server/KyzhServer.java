/*
 * Runs a loopback HTTP server on port 8686 that answers SDK requests by path. start() loads the
 * properties once and sends every request to answer(), which reads the query string for pay and
 * the form body for every other path. answer() replies with JSON holding code, msg and data,
 * except for pay, which returns a script calling kyzh.payResult. Logins add tokens to the shared
 * in-memory properties.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;
import com.tellerel.sdk2.utils.AppUtils;

import java.io.*;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

//Stand-in for the SDK server: data from stubs/server.properties, the rest in memory.
public class KyzhServer {
    private static final Properties P = new Properties();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        P.load(new InputStreamReader(new FileInputStream("stubs/server.properties"), UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8686), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath().substring(1);
            Map<String, String> q = new HashMap<>();
            String form = path.equals("pay") ? x.getRequestURI().getRawQuery() : new String(x.getRequestBody().readAllBytes(), UTF_8);
            for (String kv : form.split("&")) {
                String[] p = kv.split("=", 2);
                if (p.length == 2) q.put(p[0], URLDecoder.decode(p[1], UTF_8));
            }
            byte[] out = answer(path, q, "http://" + x.getRequestHeaders().getFirst("Host") + "/").getBytes(UTF_8);
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        server.start();
    }

    private static String answer(String path, Map<String, String> q, String self) {
        String app = "app." + q.get("appid") + ".";
        String account = P.getProperty("token." + q.get("token"));
        String user = "user." + (path.equals("login") ? q.get("account") : account) + ".";
        Object data = null;
        boolean byToken = path.matches("role|user|logoff");
        String msg = P.getProperty(app + "login") == null && !byToken ? "应用不存在"
                : account == null && byToken ? "登录已失效" : "";
        if (msg.isEmpty()) switch (path) {
            case "getappid":
            case "config":
                JsonObject o = JsonParser.parseString(P.getProperty(app + path)).getAsJsonObject();
                if (path.equals("getappid")) o.addProperty("url", self);
                data = o;
                break;
            case "check":
                if (!AppUtils.md5(q.get("appid") + P.getProperty(app + "login")).equals(q.get("sign"))) msg = "签名错误";
                break;
            case "login":
                if (!String.valueOf(q.get("password")).equals(P.getProperty(user + "password"))) {
                    msg = "账号或密码错误";
                    break;
                }
                String token = UUID.randomUUID().toString();
                P.setProperty("token." + token, q.get("account"));
                data = Map.of("uid", P.getProperty(user + "uid"), "token", token, "xiaohao", P.getProperty(user + "xiaohao").split(","));
                break;
            case "role":
                P.setProperty("role." + q.get("uid"), q.toString());
                break;
            case "user":
                data = P.getProperty(user + "uid");
                break;
            case "logoff":
                P.values().removeIf(account::equals);
                P.remove(user + "password");
                break;
            case "pay":
                //takes no money: always unpaid
                if (account == null || !AppUtils.md5(q.get("orderid") + q.get("money") + P.getProperty(app + "pay")).equals(q.get("sign"))) {
                    msg = "订单校验失败";
                }
                return "<script>kyzh.payResult(" + (msg.isEmpty() ? "1,\"未支付\"" : "2,\"" + msg + "\"") + ")</script>";
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", msg.isEmpty() ? 0 : 1);
        r.addProperty("msg", msg);
        r.add("data", new Gson().toJsonTree(data));
        return r.toString();
    }
}
