/*
 * Gson target for login data; KyzhLoginActivity copies uid, token and the xiaohao list into State,
 * and the list's first entry becomes the default sub-account.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class LoginRes {
    public static class Data {
        private String uid;
        private String token;
        private List<String> xiaohao;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public List<String> getXiaohao() {
            return xiaohao;
        }
    }
}
