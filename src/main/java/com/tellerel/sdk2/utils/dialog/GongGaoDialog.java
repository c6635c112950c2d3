/*
 * Backs a once-a-day notice. isTodayFirstStartApp compares today's yyyyMMdd with the day kept in
 * its own preferences. show stores today only when its single button is pressed, then calls the
 * listener.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.tellerel.sdk2.listener.EmptyListener;

import java.util.Date;

public class GongGaoDialog {

    //first start today? save: remember today
    public static boolean isTodayFirstStartApp(Context context, boolean save) {
        SharedPreferences sp = context.getSharedPreferences("kyzh_gonggao", Context.MODE_PRIVATE);
        String today = DateFormat.format("yyyyMMdd", new Date()).toString();
        // The empty default makes the very first run count as first; a day stored on any earlier
        // date gives true, and the same day gives false.
        boolean first = !today.equals(sp.getString("day", ""));
        if (save) sp.edit().putString("day", today).apply();
        return first;
    }

    public static void show(final Activity act, String gonggao, final EmptyListener listener) {
        // Back and outside taps can't close it, so the day is saved only through the button.
        new AlertDialog.Builder(act).setMessage(gonggao).setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isTodayFirstStartApp(act, true);
                        listener.notice();
                    }
                }).show();
    }
}
