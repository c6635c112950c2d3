/*
 * Result of one Api.post: exactly one method runs, on the main thread, with either parsed data or
 * a message.
 */
package com.tellerel.sdk2.listener;

public interface RequestListener<T> {
    void onSuccess(T obj);

    void error(String msg);
}
