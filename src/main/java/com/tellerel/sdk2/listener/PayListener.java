/*
 * Pay result; KyzhPayWebActivity calls success for page code 0 and error with the page's message
 * otherwise.
 */
package com.tellerel.sdk2.listener;

public interface PayListener {
    void success();

    void error(String msg);
}
