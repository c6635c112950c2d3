/*
 * Login result; KyzhLoginActivity passes the chosen sub-account as uid, not State.uid, with the
 * token.
 */
package com.tellerel.sdk2.listener;

public interface AccountListener {
    void success(String uid, String token);
}
