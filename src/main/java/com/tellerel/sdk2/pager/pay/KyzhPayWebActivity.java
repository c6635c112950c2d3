/*
 * Opens the server's pay page in a WebView and passes its verdict to the game's pay listener.
 * start builds a GET URL through Api.form, carrying the order, the money, the sub-account and an
 * md5 sign of orderID + money + State.payKey. onCreate loads that URL and exposes this activity to
 * the page as kyzh, and the page's payResult call ends the screen.
 */
package com.tellerel.sdk2.pager.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.State;
import com.tellerel.sdk2.Urls;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.Api;
import com.tellerel.sdk2.utils.AppUtils;

//the page answers through kyzh.payResult(code, msg)
public class KyzhPayWebActivity extends KyzhBaseActivity {

    public static void start(Activity act, String orderID, String serverName, String money, String extinfo, String charID) {
        String url = Urls.api + "pay?" + Api.form("appid", State.appId, "token", State.token, "uid", State.small, "orderid", orderID,
                "server", serverName, "money", money, "extinfo", extinfo, "charid", charID,
                "sign", AppUtils.md5(orderID + money + State.payKey));
        act.startActivity(new Intent(act, KyzhPayWebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.getSettings().setJavaScriptEnabled(true);
        web.addJavascriptInterface(this, "kyzh");
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @JavascriptInterface
    public void payResult(final int code, final String msg) {
        // JavaScript-interface calls arrive on a WebView background thread, so the listener and
        // finish are moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 0 means paid; any other code passes the page's msg, as with the tests'
                // unpaid order.
                if (code == 0) KyzhLib.getPayListener().success();
                else KyzhLib.getPayListener().error(msg);
                finish();
            }
        });
    }
}
