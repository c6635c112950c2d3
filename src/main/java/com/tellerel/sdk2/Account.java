package com.tellerel.sdk2;

import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;

//account requests: role report, account id, delete account
public class n {

    public static void a(String roleName, String charId, String level, String power, String serverId,
                         String serverName, RequestListener<String> l) {
        k.p(i.a + "role", String.class, l, "token", e.h, "uid", e.m, "rolename", roleName, "charid", charId,
                "level", level, "power", power, "serverid", serverId, "server", serverName);
    }

    public static void a(final NoticeListener l) {
        k.p(i.a + "user", String.class, new RequestListener<String>() {
            @Override
            public void onSuccess(String id) {
                l.notice(id);
            }

            @Override
            public void error(String msg) {
                l.error(msg);
            }
        }, "token", e.h);
    }

    public static void b(RequestListener<String> l) {
        k.p(i.a + "logoff", String.class, l, "token", e.h);
    }
}
