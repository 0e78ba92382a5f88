package lib.app.lifecycle;

/**
 * Lifecycle events of tracked activities. Override the ones needed.
 */
public class ActivityLifecycleListener {

    public void onActivityResumed(ActivityData data) {
    }

    public void onActivityPaused(ActivityData data) {
    }

    public void onActivityDestroyed(ActivityData data) {
    }
}
