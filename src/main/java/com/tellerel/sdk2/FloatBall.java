/*
 * Puts one account button over the activity's content view and drives the account menu from it.
 * show first removes any earlier button, so at most one exists. A tap on the new button opens a
 * three-item list: item 0 picks a sub-account, item 1 goes straight to
 * KyzhLib.externalLogoutListener, and item 2 calls the logoff endpoint. Results reach the game
 * only through KyzhLib's static listener fields, which must be set before the menu is used.
 */
package com.tellerel.sdk2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.RequestListener;

public class FloatBall {
    /**
     * null means no button is shown; show and hide rely on this.
     */
    private static Button ball;

    public static void show(final Activity act) {
        hide(0);
        ball = new Button(act);
        ball.setText("账号");
        ball.setTextColor(Color.WHITE);
        ball.setBackgroundColor(0xFF1E88E5);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(act).setItems(new String[]{"切换小号", "退出登录", "注销账号"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) small(act);
                                else if (which == 1) KyzhLib.externalLogoutListener.success();
                                else logoff();
                            }
                        }).show();
            }
        });
        ((ViewGroup) act.findViewById(android.R.id.content)).addView(ball,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //0 removes the ball
    public static void hide(int type) {
        // Only type 0 removes the button. The button must still be attached, because its parent is
        // cast and used without a check.
        if (type == 0 && ball != null) {
            ((ViewGroup) ball.getParent()).removeView(ball);
            ball = null;
        }
    }

    private static void small(Activity act) {
        new AlertDialog.Builder(act).setTitle("切换小号").setItems(State.smalls.toArray(new String[0]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes State.smalls in the order the list was shown. The name is
                        // stored before the listener reads State.small.
                        State.small = State.smalls.get(which);
                        KyzhLib.switchSmallListener.success(State.small, State.token);
                    }
                }).show();
    }

    private static void logoff() {
        Account.logoff(new RequestListener<String>() {
            @Override
            public void onSuccess(String obj) {
                // Kyzhlogout, which stops KyzhService, runs before the game's logoff listener is
                // told.
                KyzhLib.Kyzhlogout();
                KyzhLib.logofflistener.success();
            }

            @Override
            public void error(String msg) {
                KyzhLib.logofflistener.error(msg);
            }
        });
    }
}
