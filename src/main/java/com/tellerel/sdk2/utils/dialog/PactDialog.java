/*
 * Shows HTML text as a dialog message; the two-argument Html.fromHtml needs API 24, and the button
 * only closes the dialog.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

public class PactDialog {

    public static void showPact(Context context, String html) {
        new AlertDialog.Builder(context).setMessage(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton("确定", null).show();
    }
}
