/*
 * Application subclass that stores a global Context, marks State.ready and tracks every created,
 * not yet destroyed activity through lifecycle callbacks. SPUtils and Api's toasts use
 * Kyzhcontext, so KyzhSdk must be the app's Application. finishActivitys is the list
 * KyzhFinishAllActivity works from.
 */
package com.tellerel.sdk2.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tellerel.sdk2.State;

import java.util.ArrayList;
import java.util.List;

//the game's Application
public class KyzhSdk extends Application {
    public static Context Kyzhcontext;
    //every live activity
    public static List<Activity> finishActivitys = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so Kyzhcontext holds the Application rather than an activity before any
        // callback fires.
        Kyzhcontext = this;
        State.ready = true;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                finishActivitys.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                finishActivitys.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }
}
