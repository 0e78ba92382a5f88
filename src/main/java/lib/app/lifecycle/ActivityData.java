/*
 * Holds one activity's state together with values stored under integer keys. The manager writes
 * the state through the package-visible field. get returns null for a key never put, and put
 * replaces any earlier value.
 */
package lib.app.lifecycle;

import java.util.HashMap;
import java.util.Map;

import app.activity.lifecycle.ActivityExtInfo;
import app.activity.lifecycle.ActivityState;

/**
 * Per-activity state and values stored under keys from ActivityLifecycleManager.newKey.
 */
public class ActivityData implements ActivityExtInfo {

    private final Map<Integer, Object> values = new HashMap<>();
    /**
     * Starts as CREATED because the manager builds this object in onActivityCreated.
     */
    ActivityState state = ActivityState.CREATED;

    ActivityData() { }

    public Object get(int key) {
        return values.get(key);
    }

    public void put(int key, Object value) {
        values.put(key, value);
    }

    @Override
    public ActivityState getState() {
        return state;
    }
}
