/*
 * Calls three account endpoints through Api.post. Each sends State.token, so a login must come
 * first. role reports a character under the sub-account held in State.small, user passes the
 * reply's id string to a NoticeListener, and logoff drops the account on the server; after it, the
 * tests see the same password refused.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;

public class Account {

    public static void role(String roleName, String charId, String level, String power, String serverId,
                            String serverName, RequestListener<String> l) {
        Api.post(Urls.api + "role", String.class, l, "token", State.token, "uid", State.small, "rolename", roleName, "charid", charId,
                "level", level, "power", power, "serverid", serverId, "server", serverName);
    }

    public static void user(final NoticeListener l) {
        Api.post(Urls.api + "user", String.class, new RequestListener<String>() {
            @Override
            public void onSuccess(String id) {
                // id is the reply's data parsed as a string; the tests expect 10001 for test01.
                l.notice(id);
            }

            @Override
            public void error(String msg) {
                l.error(msg);
            }
        }, "token", State.token);
    }

    public static void logoff(RequestListener<String> l) {
        Api.post(Urls.api + "logoff", String.class, l, "token", State.token);
    }
}
