/*
 * Tracks activities through the application lifecycle callbacks. onActivityCreated puts a new
 * ActivityData into the map, later callbacks update its state, and onActivityDestroyed notifies
 * listeners and then removes the entry. Resumed, paused and destroyed events go to each registered
 * listener in registration order. Started and stopped events only set the state. An activity
 * without an entry is skipped by every callback, because setState returns null for it. getExtInfo
 * exposes the same data through the ActivityTracker type.
 */
package lib.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.lifecycle.ActivityExtInfo;
import app.activity.lifecycle.ActivityState;
import app.activity.lifecycle.ActivityTracker;

/**
 * Keeps an ActivityData for each activity from its creation until its destruction. Activities
 * created before this was registered are not tracked.
 */
public class ActivityLifecycleManager extends ActivityTracker
        implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleManager instance;

    private final Map<Activity, ActivityData> activities = new HashMap<>();
    private final List<ActivityLifecycleListener> listeners = new ArrayList<>();
    /**
     * Starts at 0 and grows by one per newKey call; it is not tied to any activity, so one key
     * serves across all ActivityData maps.
     */
    private int nextKey;

    private ActivityLifecycleManager() { }

    /**
     * The outer null test avoids locking once an instance exists; the inner test stops two threads
     * that both passed the outer test from each creating one.
     */
    public static ActivityLifecycleManager getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleManager.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleManager();
                }
            }
        }
        return instance;
    }

    /**
     * A new key for ActivityData values on each call.
     */
    public int newKey() {
        // Post-increment: the first call returns 0, the next 1, and so on.
        return nextKey++;
    }

    public void registerListener(ActivityLifecycleListener listener) {
        // No duplicate check, so a listener added twice hears each event twice.
        listeners.add(listener);
    }

    /**
     * Null for an activity that is not tracked.
     */
    public ActivityData getActivityData(Activity activity) {
        return activities.get(activity);
    }

    @Override
    public ActivityExtInfo getExtInfo(Activity activity) {
        return getActivityData(activity);
    }

    /**
     * Returns the updated data, or null for an untracked activity, which lets callers skip
     * notifying.
     */
    private ActivityData setState(Activity activity, ActivityState state) {
        ActivityData data = activities.get(activity);
        if (data != null) {
            data.state = state;
        }
        return data;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A second create for the same Activity object replaces its data, which drops the values
        // stored before.
        activities.put(activity, new ActivityData());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setState(activity, ActivityState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityData data = setState(activity, ActivityState.RESUMED);
        if (data != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityResumed(data);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityData data = setState(activity, ActivityState.PAUSED);
        if (data != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityPaused(data);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        setState(activity, ActivityState.STOPPED);
    }

    /**
     * Saving instance state changes nothing here.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityData data = setState(activity, ActivityState.DESTROYED);
        if (data != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityDestroyed(data);
            }
            // Removed only after the listeners run, so they still get the data and getActivityData
            // still finds it during the calls.
            activities.remove(activity);
        }
    }
}
