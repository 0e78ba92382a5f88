package app.activity.lifecycle;

/**
 * The last lifecycle callback an activity went through.
 */
public enum ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
