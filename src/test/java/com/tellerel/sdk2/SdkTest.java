/*
 * Robolectric tests of the SDK flows against the test server: first-run dialogs, bad keys, login,
 * pay, role reports, the game pact, the float menu and logout. Results arrive on the main looper,
 * so tests wait with until or toast, then read got, toasts and shadow dialogs.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.pager.login.KyzhLoginActivity;
import com.tellerel.sdk2.pager.pay.KyzhPayWebActivity;

import org.junit.Test;
import org.robolectric.shadows.*;

public class SdkTest extends Base {

    /**
     * Error paths report only through toasts, so this waits for the exact text.
     */
    private void toast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void initShowsPactAndNoticeOncePerDay() throws Exception {
        init();
        assertEquals(Urls.entry, Urls.api);
        assertEquals(30, State.reportSeconds);
        // Resetting inited lets init run again on the same day; the unchanged latest dialog proves
        // that no dialog opened.
        State.inited = false;
        Object last = ShadowDialog.getLatestDialog();
        KyzhLib.init(game, "1001", "kyzh-login-1001", "", false, true, new L("again"));
        until(() -> got.contains("again ok"));
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownAppAndRefusedKeyFail() throws Exception {
        // App id 9 is unknown, so init fails. App id 1001 with login key x then fails the check
        // sign, which leaves no dialog showing and toasts the server's message.
        KyzhLib.init(game, "9", "x", "x", false, false, new L("init"));
        until(() -> got.contains("init fail"));
        KyzhLib.init(game, "1001", "x", "x", true, false, new L("key"));
        until(() -> got.contains("key fail"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        toast("签名错误");
    }

    @Test
    public void loginRefusesWrongPasswordThenSucceeds() throws Exception {
        init();
        KyzhLoginActivity a = login("test01", "bad");
        toast("账号或密码错误");
        assertFalse(a.isFinishing());
        // Only the SDK's login screen closes; the game's plain Activity stays.
        KyzhLib.KyzhFinishAllActivity();
        assertTrue(a.isFinishing());
        assertFalse(game.isFinishing());
        login("test01", "123456");
        // test01 logs in as sub-account 20001, the uid given to the login listener; Account.user
        // then gives 10001.
        until(() -> got.contains("login 20001 " + State.token));
        assertNotNull(shadowOf(game).getNextStartedService());
        KyzhLib.noticeID(game, new L("id"));
        until(() -> got.contains("id 10001"));
    }

    @Test
    public void payNeedsLoginThenShowsUnpaidPage() throws Exception {
        init();
        // Without a login, the pay listener gets its error at once, so no waiting is needed.
        KyzhLib.startPayWeb(game, "o1", "s", "6", "c", "x", new L("pay"));
        assertTrue(got.contains("pay 您暂未登录,请先登录"));
        login("test01", "123456");
        until(() -> State.small != null);
        KyzhLib.startPay(game, "o1", "s", "6", "c", "x", new L("pay"));
        KyzhPayWebActivity pay = payPage();
        // The test page reports a nonzero code, so the listener gets its message and the pay
        // screen finishes.
        assertTrue(got.contains("pay 未支付"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void roleReportNeedsSubAccount() throws Exception {
        loggedIn("test01");
        KyzhLib.pushRoleInfo("r", "c", "1", "9", "1", "s", new L("role"));
        until(() -> got.contains("role ok"));
        State.small = null;
        KyzhLib.pushRoleInfo("r", "c", "1", "9", "1", "s", new L("role"));
        toast("没有选择小号");
    }

    @Test
    public void gamePactShowsAsset() {
        KyzhLib.showGamePactDialog(game, null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("不予退还"));
    }

    /**
     * The last child of the content view is the float ball that openFloatingView added.
     */
    private void menu(int item) {
        ViewGroup content = game.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void floatMenuSwitchesLogsOutAndDeletesAccount() throws Exception {
        loggedIn("test02");
        KyzhLib.setChangeSmallListener((uid, token) -> got.add("small " + uid));
        KyzhLib.setLogoutBtnListener(() -> got.add("quit"));
        KyzhLib.LogoffAmount(new L("logoff"));
        KyzhLib.openFloatingView(game);
        menu(0);
        // Picks the second sub-account, 20004 for test02.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        menu(1);
        KyzhLib.setChangeAmountListener(null);
        menu(2);
        until(() -> got.contains("logoff ok"));
        // Indices 2 to 4 skip the init and login lines.
        assertEquals("[small 20004, quit, logoff ok]", got.subList(2, 5).toString());
        // Logoff stops KyzhService, and afterwards the server refuses test02's password.
        assertNotNull(shadowOf(game).getNextStoppedService());
        login("test02", "123456");
        toast("账号或密码错误");
    }

    @Test
    public void logOutClearsStateAndCallsBothListeners() throws Exception {
        loggedIn("test01");
        KyzhLib.openFloatingView(game);
        ViewGroup content = game.findViewById(android.R.id.content);
        int views = content.getChildCount();
        KyzhLib.logOut(() -> got.add("quit"));
        // logOut removes the float ball and calls the change-amount listener before the given one;
        // it also clears small and loggedIn.
        assertEquals(views - 1, content.getChildCount());
        assertEquals("[logout, quit]", got.subList(2, 4).toString());
        assertNull(State.small);
        assertFalse(State.loggedIn);
        // Has no assertion; it passes as long as logOut returns with a null change-amount
        // listener.
        KyzhLib.setChangeAmountListener(null);
        KyzhLib.logOut(() -> got.add("quit"));
    }
}
