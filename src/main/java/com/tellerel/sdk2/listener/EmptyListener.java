/*
 * No-argument callback that the notice and tips dialogs fire once their button is pressed.
 */
package com.tellerel.sdk2.listener;

public interface EmptyListener {
    void notice();
}
