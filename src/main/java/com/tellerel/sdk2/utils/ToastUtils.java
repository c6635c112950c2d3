/*
 * Long toast, used for server and network error text.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showL(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
