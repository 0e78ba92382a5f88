package app.activity.lifecycle;

import android.app.Activity;

import lib.app.lifecycle.ActivityLifecycleManager;

/**
 * Tracks the activities of the application. The one tracker is ActivityLifecycleManager.
 */
public abstract class ActivityTracker {

    public static ActivityTracker getInstance() {
        return ActivityLifecycleManager.getInstance();
    }

    /**
     * Null for an activity that is not tracked.
     */
    public abstract ActivityExtInfo getExtInfo(Activity activity);
}
