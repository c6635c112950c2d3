/*
 * Success-or-message result; the tests' L records success as ok and error with its message.
 */
package com.tellerel.sdk2.listener;

public interface GuestLoginListener {
    void success();

    void error(String msg);
}
