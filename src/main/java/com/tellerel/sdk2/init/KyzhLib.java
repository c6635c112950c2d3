/*
 * Static entry point a game uses to initialize the SDK, open login, start payment, report roles
 * and log out. init picks APPID and keys from manifest meta-data or from its arguments, then
 * chains Api.getAppId, Api.check and Api.config, optionally shows privacy and notice dialogs,
 * starts the AppLog and BDConvert libraries through initJuLiang, and only then sets State.inited
 * and calls the InitListener. Login, payment and role reporting first go through hasPermission,
 * which rejects calls until both State.ready and State.inited are true. Listeners and the init
 * activity are kept in public static fields, and the logout methods reset the session fields in
 * State.
 */
package com.tellerel.sdk2.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.beans.GetAppIdRes;
import com.tellerel.sdk2.State;
import com.tellerel.sdk2.FloatBall;
import com.tellerel.sdk2.Urls;
import com.tellerel.sdk2.Api;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.BooleanListener;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.Account;
import com.tellerel.sdk2.pager.login.KyzhLoginActivity;
import com.tellerel.sdk2.pager.pay.KyzhPayWebActivity;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.dialog.GongGaoDialog;
import com.tellerel.sdk2.utils.dialog.LoadDialog;
import com.tellerel.sdk2.utils.dialog.PactDialog;
import com.tellerel.sdk2.utils.dialog.UserTipsDialog;
import com.tellerel.sdk2.utils.log.LogU;
import com.tellerel.sdk2.utils.service.KyzhService;

import java.util.Objects;

public class KyzhLib {

    /**
     * Set through setChangeAmountListener.
     */
    public static LogoutListener logoutListener;
    /**
     * Set through LogoffAmount.
     */
    public static GuestLoginListener logofflistener;
    //登录监听
    public static AccountListener accountListener;
    /**
     * Set through setChangeSmallListener.
     */
    public static AccountListener switchSmallListener;
    //支付接口响应
    private static PayListener payListener;
    /**
     * Set through setLogoutBtnListener.
     */
    public static LogoutListener externalLogoutListener;

    //初始化时传入的上下文，用于界面展示
    public static Context context;
    /**
     * Assigned in init together with context, so both fields hold the same activity object once
     * init has run.
     */
    public static Activity act;


    /**
     * 检查 SDK 是否已初始化完成
     *
     * @return true应该获取数据 / false 不应该获取数据
     */
    public static Boolean hasPermission() {
        // The two checks stay in this order so that the State.ready failure message takes priority over
        // the waiting message.
        if (!State.ready) {
            // Uses KyzhSdk.Kyzhcontext rather than this class's context field, so the toast does
            // not depend on init having stored an activity.
            ToastUtils.showL(KyzhSdk.Kyzhcontext, " 游戏接入异常 ，初始化失败");
            return false;
        }

        if (!State.inited) {
            ToastUtils.showL(KyzhSdk.Kyzhcontext, "正在初始化请等待");
            return false;
        }

        // Reached only when both flags are true.
        return true;
    }

    /**
     * 获取 Manifest.xml 填写的元数据
     *
     * @param context 上下文
     * @param key     元数据
     * @return value 元数据内容
     */
    public static String getMetaDataFromApp(Context context, String key) {
        // Every lookup is logged with the requested key.
        Log.e("getMetaDataFromApp", "key:" + key);
        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is needed, otherwise the returned ApplicationInfo carries no metaData
            // bundle.
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            //应用没有任何元数据时按未配置处理
            if (info.metaData == null) {
                return null;
            }
            // Concatenating with "" turns any value into text: an integer meta-data value 123
            // becomes "123", and a key that is absent comes back as the string "null", not as a
            // Java null.
            return info.metaData.get(key) + "";
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only logs the trace and falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 初始化
     *
     * @param act            输入上下文用于创建进度条
     * @param APPID          游戏ID
     * @param PAY_KEY        游戏接入app支付的ky
     * @param LOGIN_KEY      游戏接入app登陆的key
     * @param showInitDialog 是否展示加载中信息框
     * @param showPact       是否展示隐私协议框
     * @param initListener   初始化监听
     */
    public static void init(final Activity act, String APPID, String LOGIN_KEY, String PAY_KEY,
                            final Boolean showInitDialog, final Boolean showPact, final InitListener initListener) {
        //已初始化则直接返回
        if (State.inited) {
            return;
        }
        // The activity is stored before any request starts, so the network callbacks and the later
        // login and service calls can use it. Note that the signature takes LOGIN_KEY as the third
        // argument and PAY_KEY as the fourth.
        KyzhLib.act = act;
        KyzhLib.context = act;
        // All four meta-data values are read up front, but only APPID decides which source is
        // used.
        String metaAppId = getMetaDataFromApp(act, "APPID");
        String metaLoginKey = getMetaDataFromApp(act, "LOGIN_KEY");
        String metaPayKey = getMetaDataFromApp(act, "PAY_KEY");
        String domain = getMetaDataFromApp(act, "domain");

        String text;
        String type;
        //XML 文件夹没有内容时使用第三方传递的参数
        if (TextUtils.isEmpty(metaAppId)  || Objects.equals(metaAppId, "null")) {
            type = "第三方传递";
            State.appId = APPID;
            State.loginKey = LOGIN_KEY;
            State.payKey = PAY_KEY;
            // The keys are masked in the log text; only the app id is printed.
            text = "第三方传递：APPID = " + State.appId + ",PAY_KEY = ***,LOGIN_KEY = ***";

        }else{
            type = "XML文件夹获取";
            State.appId = metaAppId;
            State.loginKey = metaLoginKey;
            State.payKey = metaPayKey;
            // Urls.domain is only written in the manifest branch, so the argument branch leaves
            // whatever value it already held.
            Urls.domain = domain;
            text = "XML文件夹获取：APPID = " + State.appId + ",PAY_KEY = ***,LOGIN_KEY = ***"
                    + ",domain = " + domain   ;
        }

        Log.e(type, text);

        LogU.getInstance("init").i("__appid:" + State.appId);
        LogU.getInstance("init").d("showInitDialog:" + showInitDialog + "showPack" + showPact);

        // The loading dialog opened here is dismissed on each failure path below and in the config
        // success handler, but only when showInitDialog is true.
        if (showInitDialog) LoadDialog.loadingStart(act, "正在初始化...");

        Api.getAppId(new RequestListener<GetAppIdRes.Data>() {
            @Override
            public void onSuccess(GetAppIdRes.Data obj) {
                // A manifest "domain" takes precedence over the URL returned by the server. Urls.api is
                // assigned here, before the follow-up requests are made.
                Urls.api = TextUtils.isEmpty(Urls.domain) ? obj.getUrl() : Urls.domain;
                // The server values only replace State.reportSeconds and State.reportMoney when
                // they are present, so a null field keeps the earlier value.
                if (obj.getConvert_report_seconds() != null)
                    State.reportSeconds = obj.getConvert_report_seconds();
                if (obj.getConvert_report_money() != null)
                    State.reportMoney = obj.getConvert_report_money();
                //准备获得
                Api.check(new BooleanListener() {
                    @Override
                    public void result(Boolean success) {
                        // A false check result ends init with initListener.error() and never
                        // requests the config.
                        if (success) {
                            Api.config(new RequestListener<Config.Data>() {
                                @Override
                                public void onSuccess(final Config.Data config) {

                                    // If reading the debug level from the config throws, logging
                                    // falls back to level 0 and the exception message is logged.
                                    try {
                                        //配置调试
                                        LogU.setLogLevel(config.getTiaoshi());
                                    } catch (Exception e) {
                                        LogU.setLogLevel(0);
                                        LogU.getInstance("").v(e.getMessage());
                                    }

                                    if (showInitDialog) {
                                        LoadDialog.dismissLoadingDialog();
                                    }
                                    // State.config must be assigned before any initJuLiang call, because
                                    // that method reads State.config.getJuliang_appid().
                                    State.config = config;

                                    //今天第一次显示或者调用时 true=调用
                                    Boolean show = showPact;
                                    // show stays true only when showPact is true and the stored
                                    // first-show flag is true. For example, showPact true with a
                                    // stored flag of false gives show false, so the privacy dialog
                                    // is skipped.
                                    if (!SPUtils.getSPFirstShow()) {
                                        show = SPUtils.getSPFirstShow();
                                    }

                                    //true=成功/false=失败
                                    if (GongGaoDialog.isTodayFirstStartApp(act, false)) {
                                        // With show true, the user sees the privacy dialog, then
                                        // the notice dialog, and init succeeds after the notice
                                        // closes. Otherwise only the notice dialog is shown.
                                        if (show && SPUtils.getSPFirstShow()) {

                                            //展示隐私协议
                                            UserTipsDialog.showPactDialog(act, config.getZhiyin(),
                                                    new EmptyListener() {
                                                        @Override
                                                        public void notice() {
                                                            // In this path the tracking libraries start only
                                                            // after the user has confirmed the privacy dialog.
                                                            initJuLiang(act);
                                                            //初始化弹框
                                                            GongGaoDialog.show(act,
                                                                    State.config.getGonggao(), new EmptyListener() {
                                                                        @Override
                                                                        public void notice() {
                                                                            // State.inited becomes true only after the user closes the
                                                                            // dialogs. Until then hasPermission() keeps
                                                                            // rejecting login, payment and role calls.
                                                                            State.inited = true;
                                                                            initListener.success();
                                                                        }
                                                                    });
                                                        }
                                                    });

                                        } else {
                                            // No privacy dialog here, so tracking starts at once
                                            // and success waits only for the notice dialog to
                                            // close.
                                            initJuLiang(act);
                                            GongGaoDialog.show(act, State.config.getGonggao(), new EmptyListener() {
                                                @Override
                                                public void notice() {
                                                    State.inited = true;
                                                    initListener.success();
                                                }
                                            });
                                        }
                                    }else{
                                        // When the day check is false, no dialog is shown and init
                                        // completes immediately after tracking starts.
                                        initJuLiang(act);
                                        State.inited = true;
                                        initListener.success();
                                    }
                                }

                                @Override
                                public void error(String msg) {
                                    // A config failure closes the loading dialog, logs the message
                                    // and reports failure; State.inited stays false, so a later
                                    // init call runs the whole chain again.
                                    if (showInitDialog)
                                        LoadDialog.dismissLoadingDialog();
                                    LogU.getInstance("net").e(msg);
                                    initListener.error();
                                }
                            });
                        } else {
                            if (showInitDialog)
                                LoadDialog.dismissLoadingDialog();
                            initListener.error();
                        }
                    }
                });
            }

            @Override
            public void error(String msg) {
                // The same failure handling as for the config request, applied when the app id
                // request fails.
                if (showInitDialog)
                    LoadDialog.dismissLoadingDialog();
                LogU.getInstance("net").e(msg);
                initListener.error();
            }
        });
    }

    /**
     * 聚量初始化
     *
     * @param act
     */
    private static void initJuLiang(Activity act) {
        LogU.getInstance("JuLiang").e("juliangstar");
        String channel;
        // An empty or null State.channel is reported to AppLog as channel "0".
        if (!TextUtils.isEmpty(State.channel)) {
            channel = State.channel;
        } else {
            channel = "0";
        }
        LogU.getInstance("JuLiang").e("juliangchannel" + channel);


        // State.config must already hold the server config, because the AppLog app id comes from
        // it.
        InitConfig config = new InitConfig(State.config.getJuliang_appid(), channel);
        // IMEI, MAC and Android ID collection are turned off, while OAID reporting is turned on
        // both here and in the BDConvert config below.
        config.setImeiEnable(false);
        config.setLogEnable(true);
        config.setUriConfig(0);
        config.setReportOaidEnable(true);
        config.setOaidEnabled(true);
        config.setMacEnable(false);
        config.setEnablePlay(true);
        config.setAndroidIdEnabled(false);
        // A static AppLog setting, applied before AppLog.init runs further down.
        AppLog.setEncryptAndCompress(true);
        config.setAutoTrackEnabled(true);

        BDConvertConfig bdConvertConfig = new BDConvertConfig();
        bdConvertConfig.setEnableLog(true);
        bdConvertConfig.setEnableOAID(true);
        // The callbacks only write to the system log. A send failure is ignored, and both error
        // callbacks log under the success tag with only the code.
        bdConvertConfig.setLifecycleCallback(new BDConvertLifecycleCallback() {
            @Override
            public void onInitSuccess() {
                Log.e("11", "initSuccess");
            }

            @Override
            public void onInitFailure(int code, Throwable th) {
                Log.e("onEventSendSuccess", "onEventSendSuccess: " + code + "-");
            }

            @Override
            public void onOtherError(int code, Throwable th) {
                Log.e("onEventSendSuccess", "onEventSendSuccess: " + code + "-");
            }

            @Override
            public void onEventSendSuccess(String eventType, String clickId) {
                Log.e("onEventSendSuccess", "onEventSendSuccess: " + eventType + "-" + clickId);
            }

            @Override
            public void onEventSendFailure(String eventType, int code, String clickId, Throwable throwable) {
            }
        });
        // BDConvert is initialized with the activity before AppLog.init, and both calls receive
        // the same activity as their context argument.
        BDConvert.INSTANCE.init(act, bdConvertConfig, act);


        AppLog.init(act, config, act);
        LogU.getInstance("JuLiang").e("juliangsuccess");
    }

    public static void startLogin(AccountListener listener) {
        // Without a completed init the call returns without touching the listener; hasPermission
        // has already shown a toast.
        if (!hasPermission())
            return;
        // The listener is stored in the public static field before the login screen opens, so it
        // is in place when the screen starts.
        accountListener = listener;
        LogU.getInstance("").d("开启登录");
        // Uses the context stored by init, so login depends on init having run.
        KyzhLoginActivity.start(context);
    }

    public static PayListener getPayListener() {
        // Returns the listener stored by the most recent startPayWeb call that got past its
        // checks, or null before any such call.
        return payListener;
    }


    public static void startPay(Activity act, String orderID, String serverName, String money,
                                String charID, String extinfo, PayListener payListener) {
        // Delegates with the same arguments; the web flow is the only payment path here.
        startPayWeb(act, orderID, serverName, money, charID, extinfo, payListener);
    }

    public static void startPayWeb(Activity act, String orderID, String serverName, String money,
                                   String charID, String extinfo, PayListener payListener) {
        LogU.getInstance("KYZH支付").i("startPay");
        // A rejected call returns without calling payListener; the only feedback is the toast from
        // hasPermission.
        if (!hasPermission()) {
            LogU.getInstance("KYZH支付").i("getUserInfo1");
            return;
        }

        // State.small must be set, otherwise payment is refused through the listener's error
        // callback.
        if (State.small == null) {
            payListener.error("您暂未登录,请先登录");
            return;
        }

        //打印
        LogU.getInstance("KYZH支付").i("orderid: " + orderID);
        LogU.getInstance("KYZH支付").i("server : " + serverName);
        LogU.getInstance("KYZH支付").i("money  : " + money);
        LogU.getInstance("KYZH支付").i("extinfo: " + extinfo);
        LogU.getInstance("KYZH支付").i("charid : " + charID);
        LogU.getInstance("KYZH支付").i("开始支付");

        //提取支付接口
        KyzhLib.payListener = payListener;

        // The pay screen takes extinfo before charID, which is the reverse of this method's
        // parameter order.
        KyzhPayWebActivity.start(act, orderID, serverName, money, extinfo, charID);
    }

    public static void showGamePactDialog(Context context, final InitListener initListener) {
        try {
            // The asset's content is passed as text to the pact dialog; any exception from reading
            // or showing it is dropped, so the method just returns.
            PactDialog.showPact(context, AppUtils.readAssetsFile(context, "kyzhPact.html").toString());
        } catch (Exception ignored) {
        }
    }

    public static void setLogoutBtnListener(LogoutListener logoutListener) {
        KyzhLib.externalLogoutListener = logoutListener;
    }

    public static void closeFloatingView(Activity act) {
        LogU.getInstance("KyzhFloat").d("弹窗测试 隐藏浮窗");
        // The activity argument is not used; the ball is hidden globally.
        FloatBall.hide(0);
    }

    public static void openFloatingView(Activity act) {
        LogU.getInstance("KyzhFloat").d("弹窗测试 手动开启开启悬浮球");
        // Shows the floating ball over the given activity.
        FloatBall.show(act);
    }


    public static void logOut(final LogoutListener listener) {
        // cleanData already calls logoutListener, if set. The listener passed here is called after that
        // one.
        cleanData();
        // The listener passed here is called after cleanData has finished all its resets.
        listener.success();

    }

    public static void cleanData() {
        LogU.getInstance("Kyzh").i("清除数据");
        // The session is cleared in State first and then in stored preferences.
        State.token = "";
        State.small = null;
        State.uid = "";

        // These two flags are written before SPUtils.clean() runs.
        SPUtils.setSPAutoLogin(true);
        SPUtils.setFloatShow(true);
        SPUtils.clean();
        // The floating ball is hidden as part of logout, unlike Kyzhlogout.
        FloatBall.hide(0);
        State.loggedIn = false;
        if (logoutListener != null) logoutListener.success();
    }

    /**
     * 设置注销监听
     *
     * @param logofflistener
     */
    public static void LogoffAmount(GuestLoginListener logofflistener) {
        // Only stores the listener; nothing in this class calls it.
        KyzhLib.logofflistener = logofflistener;

    }

    /**
     * SDK 内部使用的退出登录，接入方不要调用
     */
    public static void Kyzhlogout() {
        // Clears the same State fields as cleanData, but leaves the auto-login and float
        // preferences alone and does not hide the floating ball.
        State.token = "";
        State.small = null;
        State.uid = "";
        State.loggedIn = false;
        SPUtils.clean();
        LogU.getInstance("Kyzh").i("sdk 内部使用 接入方不要用");
        try {
            // Stops the background service through the context saved by init. Any exception is
            // logged and the listener below is still notified.
            context.stopService(new Intent(context, KyzhService.class));
        } catch (Exception e) {
            LogU.getInstance("").e("关闭服务出现崩溃了" + e.getMessage());

        }

        // Calls the same listener as cleanData, when one is set.
        if (logoutListener != null) logoutListener.success();
    }

    //切小号回调 异步
    public static void setChangeAmountListener(LogoutListener listener) {
        // This listener is the one that cleanData and Kyzhlogout call on logout.
        KyzhLib.logoutListener = listener;
    }

    //切小号通知 异步通知
    public static void setChangeSmallListener(AccountListener listener) {
        // Only stores the listener in switchSmallListener.
        KyzhLib.switchSmallListener = listener;
    }


    public static void pushRoleInfo(String roleName, String charId, String level, String power, String serverId,
                                    String serverName, final GuestLoginListener listener) {
        // Nothing is logged or sent before init has completed.
        if (!hasPermission()) {
            return;
        }
        LogU.getInstance("Kyzh角色").i("pushRoleInfo开始上传角色日志");

        LogU.getInstance("Kyzh角色").i("roleName  : " + roleName);
        LogU.getInstance("Kyzh角色").i("charId    : " + charId);
        LogU.getInstance("Kyzh角色").i("level     : " + level);
        LogU.getInstance("Kyzh角色").i("power     : " + power);
        LogU.getInstance("Kyzh角色").i("serverId  : " + serverId);
        LogU.getInstance("Kyzh角色").i("serverName: " + serverName);

        // Without State.small the caller gets a toast, not a listener callback. The listener is also never
        // called when hasPermission() fails.
        if (State.small == null) {
            ToastUtils.showL(context, "没有选择小号");
            return;
        }

        // The server result is passed straight to the caller: success with no data, or error with
        // the server message.
        Account.role(
                roleName,
                charId,
                level,
                power,
                serverId,
                serverName,
                new RequestListener<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        listener.success();
                    }

                    @Override
                    public void error(String msg) {
                        listener.error(msg);
                    }
                }
        );
    }


    public static void KyzhFinishAllActivity() {
        // Only entries that are KyzhBaseActivity instances are finished; other activities in the
        // list stay open.
        for (Activity activity : KyzhSdk.finishActivitys) {
            if (activity instanceof KyzhBaseActivity) {
                activity.finish();
            }
        }
    }

    public static void noticeID(Activity act, NoticeListener listener) {
        // Unlike login, payment and role reporting, this call does not check hasPermission first,
        // and the activity argument is not used.
        Account.user(listener);
    }

}
