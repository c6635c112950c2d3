/*
 * Started, not bound: onBind returns null, and the login screen starts it with startService.
 */
package com.tellerel.sdk2.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

//runs after login, Kyzhlogout stops it
public class KyzhService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
