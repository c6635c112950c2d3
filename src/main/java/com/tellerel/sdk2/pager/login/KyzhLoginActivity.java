/*
 * Shows the SDK's account and password form and calls Api.login when the button is pressed. On
 * success it fills State from the reply, starts KyzhService, tells the game through
 * KyzhLib.accountListener and closes. On failure it only toasts the message and stays open for
 * another try. accountListener must be set before the button is pressed; in the tests,
 * KyzhLib.startLogin sets it.
 */
package com.tellerel.sdk2.pager.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tellerel.sdk2.R;
import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.beans.LoginRes;
import com.tellerel.sdk2.State;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.Api;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.service.KyzhService;

public class KyzhLoginActivity extends KyzhBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, KyzhLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyzh_login);
        final EditText account = findViewById(R.id.kyzh_account);
        final EditText password = findViewById(R.id.kyzh_password);
        findViewById(R.id.kyzh_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api.login(account.getText().toString(), password.getText().toString(), new RequestListener<LoginRes.Data>() {
                    @Override
                    public void onSuccess(LoginRes.Data d) {
                        State.uid = d.getUid();
                        State.token = d.getToken();
                        State.smalls = d.getXiaohao();
                        // The first sub-account becomes the default, 20001 for test01 in the
                        // tests. An empty list leaves small null, and role reports are then
                        // refused with a toast. The list itself must not be null here.
                        State.small = State.smalls.isEmpty() ? null : State.smalls.get(0);
                        State.loggedIn = true;
                        // The order is state, service, listener, finish, so the listener already
                        // sees loggedIn and the token set.
                        startService(new Intent(KyzhLoginActivity.this, KyzhService.class));
                        KyzhLib.accountListener.success(State.small, State.token);
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.showL(KyzhLoginActivity.this, msg);
                    }
                });
            }
        });
    }
}
