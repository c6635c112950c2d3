package com.tellerel.sdk2.base;

import android.app.Activity;

/**
 * SDK 界面的基类，KyzhFinishAllActivity 只关闭它们
 */
public class KyzhBaseActivity extends Activity {
}
