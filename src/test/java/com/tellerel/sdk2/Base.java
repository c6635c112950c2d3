/*
 * Robolectric base that plays the game's side of the SDK against a local KyzhServer. Each callback
 * of an L listener appends one line to got, so tests compare plain strings. Helpers press dialogs
 * and the login form as a player would, and they wait on the main looper, where Api posts its
 * replies. The pay helper imitates the page's JavaScript.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.*;
import com.tellerel.sdk2.pager.login.KyzhLoginActivity;
import com.tellerel.sdk2.pager.pay.KyzhPayWebActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.regex.*;

import server.KyzhServer;

//the player's part, for the tests and the example; listeners write to got
@RunWith(RobolectricTestRunner.class)
public abstract class Base {
    protected final List<String> got = new ArrayList<>();
    protected Activity game;

    /**
     * One class fills four listener interfaces, so a single L(job) fits any SDK call. For example,
     * new L("pay").error("x") adds "pay x".
     */
    protected class L implements InitListener, PayListener, GuestLoginListener, NoticeListener {
        final String job;

        L(String job) { this.job = job; }
        public void success() { got.add(job + " ok"); }
        public void error() { got.add(job + " fail"); }
        public void error(String msg) { got.add(job + " " + msg); }
        public void notice(String id) { got.add(job + " " + id); }
    }

    @Before
    public void start() throws Exception {
        KyzhServer.start();
        // State is static and survives between tests, so these fields are reset each time.
        State.inited = false;
        State.small = null;
        game = Robolectric.buildActivity(Activity.class).setup().get();
        KyzhLib.setChangeAmountListener(() -> got.add("logout"));
    }

    protected void until(BooleanSupplier done) throws InterruptedException {
        // Idles the main looper up to 500 times with 10 ms sleeps, about five seconds, then fails
        // if the condition still does not hold.
        for (int t = 0; t < 500 && !done.getAsBoolean(); t++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    protected void tap(String word) throws InterruptedException {
        until(() -> {
            // Also waits for dialogs that open only after a network reply.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d.isShowing() && word.contentEquals(d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    protected void init() throws InterruptedException {
        // The app id and keys match the test server. The tips dialog and then the notice must be
        // accepted, in that order, before State.inited turns true.
        KyzhLib.init(game, "1001", "kyzh-login-1001", "kyzh-pay-1001", true, true, new L("init"));
        tap("同意");
        tap("关闭");
        until(() -> State.inited);
    }

    protected KyzhLoginActivity login(String account, String password) {
        KyzhLib.startLogin((uid, token) -> got.add("login " + uid + " " + token));
        // Robolectric does not launch started activities, so the login screen is built from the
        // intent startLogin sent.
        KyzhLoginActivity a = Robolectric.buildActivity(KyzhLoginActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.kyzh_account)).setText(account);
        ((EditText) a.findViewById(R.id.kyzh_password)).setText(password);
        a.findViewById(R.id.kyzh_login).performClick();
        return a;
    }

    protected void loggedIn(String account) throws InterruptedException {
        init();
        login(account, "123456");
        // small is set only by a successful login, so it marks the reply's arrival.
        until(() -> State.small != null);
    }

    //the WebView's part: fetch the page, run its kyzh.payResult(code, msg)
    protected KyzhPayWebActivity payPage() throws Exception {
        KyzhPayWebActivity pay = Robolectric.buildActivity(KyzhPayWebActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        // Fetches the page the WebView loaded and finds its payResult(code,"msg") call. It then
        // calls the Java side directly, as the page's script would.
        Matcher m = Pattern.compile("payResult\\((\\d+),\"(.*)\"\\)")
                .matcher(new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8"));
        assertTrue(m.find());
        assertSame(pay, shadowOf(web).getJavascriptInterface("kyzh"));
        pay.payResult(Integer.parseInt(m.group(1)), m.group(2));
        return pay;
    }
}
