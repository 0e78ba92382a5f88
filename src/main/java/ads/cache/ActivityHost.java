/*
 * Ties a set of ad caches to one activity's lifecycle. The constructor fails unless
 * ActivityTracker already has extended info for the activity, and isResumed reads its state from
 * that info. Caches register through addCache. A subclass's onPause, onResume and onDestroy
 * overrides must call these versions so that each cache is paused, resumed or destroyed in turn.
 * The Handler is shared with the caches' slots for delayed tasks and is dropped on destroy.
 */
package ads.cache;

import android.app.Activity;
import android.os.Handler;

import app.activity.lifecycle.ActivityExtInfo;
import app.activity.lifecycle.ActivityState;
import app.activity.lifecycle.ActivityTracker;

import java.util.LinkedList;
import java.util.List;

/**
 * 活动主机
 */
public abstract class ActivityHost {
    private ActivityExtInfo extInfo;
    private Handler handler;
    private List<AdCache> caches;
    private Activity activity;

    public ActivityHost(Activity activity) {
        extInfo = ActivityTracker.getInstance().getExtInfo(activity);
        if (extInfo == null) {
            throw new IllegalStateException("Can't found activity ExtInfo.");
        }
        this.activity = activity;
        // The no-argument Handler binds to the calling thread's Looper, so the host must be built
        // on a thread that has one, normally the main thread.
        this.handler = new Handler();
    }

    final boolean isResumed() {
        return extInfo.getState() == ActivityState.RESUMED;
    }

    final void addCache(AdCache cache) {
        if (caches == null) {
            caches = new LinkedList<>();
        }
        caches.add(cache);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 主机销毁时的事件
     * <p>
     * 在继承类中如果需要在销毁时进行逻辑处理，则应该在onDestroy方法中处理，
     * 在处理完成之后，应该调用该方法执行相应的父类逻辑。
     */
    protected void onDestroy() {
        if (caches != null) {
            for (AdCache cache : caches) {
                cache.destroy();
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Nulling the handler makes getHandler return null afterwards, and slot code checks
            // for that before posting.
            handler = null;
        }
    }

    /**
     * 主机执行pause时的事件
     * <p>
     * 在继承类中如果需要在执行pause时进行逻辑处理，则应该在onPause方法中处理，
     * 在处理完成之后，应该调用该方法执行相应的父类逻辑。
     */
    protected void onPause() {
        if (caches != null) {
            for (AdCache cache : caches) {
                cache.pause();
            }
        }
    }

    /**
     * 主机执行resume时的事件
     * <p>
     * 在继承类中如果需要在执行resume时进行逻辑处理，则应该在onResume方法中处理，
     * 在处理完成之后，应该调用该方法执行相应的父类逻辑。
     */
    protected void onResume() {
        if (caches != null) {
            for (AdCache cache : caches) {
                cache.resume();
            }
        }
    }

    final Handler getHandler() {
        return handler;
    }
}
