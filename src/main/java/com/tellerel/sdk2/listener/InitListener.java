/*
 * Init result without detail; the tests see error() for an unknown app id or a refused sign.
 */
package com.tellerel.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
