/*
 * Tracks every open activity in one shared list so they can all be closed together. exitApp
 * finishes them, empties the list, and can end the process.
 */
package com.zenlano.pictureshop.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in start order. BaseActivity adds each one on create and removes it on
 * destroy.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        // Duplicates are not checked, and remove drops only the first match.
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity. With isBackground false the process ends as well.
     */
    public void exitApp(Activity activity, boolean isBackground) {
        // The loop walks a copy, so the list can change while activities finish; ones already
        // finishing are skipped.
        for (Activity open : new ArrayList<>(activities)) {
            if (!open.isFinishing()) {
                open.finish();
            }
        }
        activities.clear();
        if (!isBackground) {
            // The process ends at once, right after finish has been asked of each activity.
            System.exit(0);
        }
    }
}
