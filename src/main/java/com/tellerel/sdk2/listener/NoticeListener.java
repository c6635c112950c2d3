/*
 * Result of Account.user: notice gets the id string, error gets the failure message.
 */
package com.tellerel.sdk2.listener;

public interface NoticeListener {
    void notice(String id);

    void error(String msg);
}
