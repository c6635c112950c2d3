/*
 * Holds one progress dialog in a static field; dismissLoadingDialog closes it if present and
 * clears the field.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadDialog {
    private static ProgressDialog dialog;

    public static void loadingStart(Activity act, String msg) {
        dialog = ProgressDialog.show(act, null, msg);
    }

    public static void dismissLoadingDialog() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
