/*
 * Keeps a static handle to the running Application and a list of the app's live activities, fed by
 * lifecycle callbacks that onCreate registers. The list lets exit finish every tracked activity at
 * once, and initThirdSdk hands the channel string to the SDK start-up call.
 */
package com.ixtemex.recording.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.viterbi.basecore.VTBCore;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance must not be relied on before the Application has
     * been created.
     */
    private static App instance;
    /** Distribution channel; "huawei" hides the personalisation row. */
    public static String viterbi_app_channel = "official";
    /**
     * Holds the activities that have been created but not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Starts the third-party SDKs; only after the user's consent. */
    public void initThirdSdk() {
        VTBCore.init(this, viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
            }
        });
    }

    /** Closes every open activity of the app. */
    public void exit() {
        // Loops over a copy, so a removal made by the destroy callback cannot disturb the
        // iteration. finish only asks each activity to close, and the list empties as their
        // destroy callbacks arrive.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
