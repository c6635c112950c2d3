/*
 * Carries only the fact of a logout, with no uid or message.
 */
package com.tellerel.sdk2.listener;

public interface LogoutListener {
    void success();
}
