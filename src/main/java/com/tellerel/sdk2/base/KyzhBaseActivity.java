package com.tellerel.sdk2.base;

import android.app.Activity;

//base of the SDK's screens, the ones KyzhFinishAllActivity closes
public class KyzhBaseActivity extends Activity {
}
