package com.tellerel.sdk2.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 登录后运行，Kyzhlogout 停止
 */
public class KyzhService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
