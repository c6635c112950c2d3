package com.tellerel.sdk2.pager.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.e;
import com.tellerel.sdk2.i;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.k;
import com.tellerel.sdk2.utils.AppUtils;

//pay web page; the page answers through kyzh.payResult(code, msg)
public class KyzhPayWebActivity extends KyzhBaseActivity {

    public static void a(Activity act, String orderID, String serverName, String money, String extinfo, String charID) {
        String url = i.a + "pay?" + k.f("appid", e.i, "token", e.h, "uid", e.m, "orderid", orderID,
                "server", serverName, "money", money, "extinfo", extinfo, "charid", charID,
                "sign", AppUtils.md5(orderID + money + e.k));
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) KyzhLib.getPayListener().success();
                else KyzhLib.getPayListener().error(msg);
                finish();
            }
        });
    }
}
