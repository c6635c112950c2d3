/*
 * Runs the whole flow once. got holds three lines after init, login and the role report, then
 * gains the pay page's result before printing.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.init.KyzhLib;

import org.junit.Test;

//a game inits, logs in, reports a role and pays; prints what the listeners get
public class Example extends Base {

    @Test
    public void game() throws Exception {
        loggedIn("test01");
        KyzhLib.pushRoleInfo("r", "c", "1", "9", "1", "s", new L("role"));
        until(() -> got.size() == 3);
        KyzhLib.startPay(game, "o1", "s", "6", "c", "x", new L("pay"));
        payPage();
        got.forEach(System.out::println);
    }
}
