/*
 * Static registry of living activities; MVPBaseActivity adds itself in onCreate and removes itself
 * in onDestroy, and isActivityExist lets other code ask whether a screen class is open.
 */
package com.xx.yy.mvp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, in the order they were created.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static boolean isActivityExist(Class<?> clz) {
        for (Activity activity : activities) {
            // The class must match exactly, so subclasses don't count, and an activity that is
            // already finishing counts as gone.
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
