/*
 * Shows the first-run tips behind one non-cancelable button. Pressing it stores first_show as
 * false, so getSPFirstShow turns false, then calls the listener.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.utils.SPUtils;

public class UserTipsDialog {

    public static void showPactDialog(Activity act, String zhiyin, final EmptyListener listener) {
        new AlertDialog.Builder(act).setMessage(zhiyin).setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before notice, so whatever the listener does already sees the flag
                        // cleared.
                        SPUtils.setSPFirstShow(false);
                        listener.notice();
                    }
                }).show();
    }
}
