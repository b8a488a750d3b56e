/*
 * Keeps one process-wide list of activities behind a lazily created singleton. Each addActivity
 * first drops entries that are already destroyed, then adds the activity unless the list has it.
 */
package com.pribelio.youziyou.jpush;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities registered for the push handling (MainActivity adds itself).
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    /**
     * Synchronized so two threads calling it first cannot create two instances.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Walks backwards so removing index i does not shift the entries still to be checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }
}
