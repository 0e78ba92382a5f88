package app.activity.lifecycle;

/**
 * What the tracker knows of one activity.
 */
public interface ActivityExtInfo {

    ActivityState getState();
}
