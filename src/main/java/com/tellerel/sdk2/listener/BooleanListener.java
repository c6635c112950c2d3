/*
 * Yes-or-no result; Api.check gives true for an accepted sign, and false after a toast.
 */
package com.tellerel.sdk2.listener;

public interface BooleanListener {
    void result(Boolean success);
}
