/*
 * Keeps the application context in a static field set in onCreate, where StyledDialog is also
 * initialised. It tracks registered activities so that clearActivity can finish them all at once.
 */
package com.project.bhpolice.commonality;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.hss01248.dialog.StyledDialog;

import java.util.ArrayList;
import java.util.List;

public class BHApplication extends Application {

    private static Context sContext;
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        StyledDialog.init(this);
    }

    public static Context getContext() {
        // Returns null until onCreate has run.
        return sContext;
    }

    public static void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    /**
     * 结束记下的所有页面
     */
    public static void clearActivity() {
        // Iterating over a copy means changes to the list during finish() cannot break the loop;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
