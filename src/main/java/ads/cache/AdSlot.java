/*
 * Holds one ad config's load cycle inside a group: it requests an ad, keeps the resulting
 * controller until taken, and reports each state change to its group and cache. Loads wait until
 * the slot is attached. With autoLoad, leaving LOADING for READY or FAILED schedules a timeout
 * task on the host handler, and taking the ad starts the next load.
 */
package ads.cache;

import android.os.Handler;

import com.zenletia.internal.sdk.ads.AdsManager;

/**
 * 广告位
 */
public class AdSlot {
    private AdCache cache;
    private AdConfig data;
    private SlotState state = SlotState.NONE;
    AdGroup group;
    private long timeout;
    boolean autoLoad;
    private boolean attached;
    private boolean pendingLoad;
    Runnable timeoutTask;
    AdController ad;
    Throwable lastError;
    String errorMessage;

    private void scheduleTimeout(long delay) {
        // After the host is destroyed its handler is null, so no task is posted.
        Handler h = cache.getHost().getHandler();
        if (h == null) {
            return;
        }
        timeoutTask = new TimeoutTask(this);
        h.postDelayed(timeoutTask, delay);
    }

    /**
     * Clears the stored task reference and drops any held controller, resetting the slot to NONE;
     * load calls this before setting LOADING.
     */
    final void cancelTimeout() {
        timeoutTask = null;
        if (ad != null) {
            ad.release();
            ad = null;
            setState(SlotState.NONE);
        }
    }

    final void setState(SlotState s) {
        if (state != s) {
            SlotState o = state;
            state = s;
            // Timeouts are scheduled only on a transition out of LOADING, so READY set from
            // another state schedules nothing. A READY ad uses the cache time, or 5 minutes when
            // that is 0; with cache_time 30, the delay is 30000 ms.
            if (autoLoad && (o == SlotState.LOADING)) {
                switch (s) {
                    case READY: {
                        if (timeout > 0) {
                            scheduleTimeout(timeout);
                        } else {
                            scheduleTimeout(1000 * 60 * 5);
                        }
                        break;
                    }
                    case FAILED: {
                        //加载失败也启动超时任务
                        scheduleTimeout(1000 * 60 * 5);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            group.onSlotStateChanged();
            cache.notifySlotStateChanged(this, o);
        }
    }

    AdSlot(AdCache cache, AdGroup group, AdConfig data) {
        this.cache = cache;
        this.group = group;
        this.data = data;
        long t = cache.getCacheTime();
        autoLoad = cache.getPurpose().isAutoLoad();
        if (t > 0) {
            timeout = t;
        }
    }

    /**
     * Hands the controller to the caller, who then owns it; with ad nulled, the slot's release no
     * longer touches it.
     */
    final AdController takeAd() {
        AdController c = ad;
        if (c != null) {
            ad = null;
            setState(SlotState.NONE);
            if (autoLoad) {
                load();
            }
        }
        return c;
    }

    final void attach() {
        if (attached) {
            return;
        }
        attached = true;
        if (pendingLoad) {
            pendingLoad = false;
            load();
        }
    }

    final void detach() {
        if (!attached) {
            return;
        }
        attached = false;
    }

    final void release() {
        if (attached) {
            detach();
        }
        if (ad != null) {
            ad.release();
            ad = null;
        }
    }

    /**
     * A slot that is already LOADING ignores the call. A detached slot only remembers the request
     * through pendingLoad until attach.
     */
    final void load() {
        SlotState s = state;
        if (s == SlotState.LOADING) {
            return;
        }
        if (!attached) {
            pendingLoad = true;
            return;
        }
        cancelTimeout();
        setState(SlotState.LOADING);
        AdsManager m = AdsManager.getInstance();
        m.requestAd(this, new SlotLoadCallback(this));
    }

    public AdCache getCache() {
        return cache;
    }

    public SlotState getState() {
        return state;
    }

    /**
     * The failure of the last load, kept while the slot is FAILED and after.
     */
    public Throwable getLastError() {
        return lastError;
    }

    /**
     * 获取广告配置
     */
    public AdConfig getData() {
        return data;
    }

    /**
     * 设置广告自动加载状态
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public enum SlotState {
        NONE,
        LOADING,
        READY,
        FAILED
    }
}
