/*
 * Wraps a taken ad and stands between it and the caller while the ad is shown. The ad reports to
 * the item, which updates its own state first and then passes the event on to the listener given
 * to show. Leaving READY removes the item from the cache.
 */
package ads.cache;

/**
 * 广告项
 * <p>
 * An ad taken from a slot, READY until it is shown or released. Each step of the shown ad is
 * recorded before the caller's listener hears of it.
 */
public class AdItem implements AdController.AdListener2 {
    private AdCache cache;
    private AdController ad;
    private AdItemState state = AdItemState.NONE;
    private AdController.AdListener2 listener;

    AdItem(AdCache cache, AdController ad) {
        this.cache = cache;
        this.ad = ad;
        // Moving from NONE to READY does not remove the item from the cache.
        setState(AdItemState.READY);
    }

    private void setState(AdItemState s) {
        if (state == s) {
            return;
        }
        AdItemState from = state;
        state = s;
        // No state leads back to READY.
        if (from == AdItemState.READY) {
            // The cache drops the item as soon as it is shown, finishes, fails or is released.
            cache.removeItem(this);
        }
        cache.notifyItemStateChanged(this, from);
    }

    public AdItemState getState() {
        return state;
    }

    public AdController getData() {
        return ad;
    }

    /**
     * 显示广告
     */
    public void show(AdController.AdListener2 l) {
        // The listener is stored before attach, so that events raised during attach still reach
        // it.
        listener = l;
        ad.attach(this);
    }

    final void resume() {
        ad.startLoad();
    }

    final void release() {
        ad.release();
        setState(AdItemState.RELEASED);
    }

    @Override
    public void onError(Throwable t, String msg) {
        // The state is set first, so the cache sees FAILED before the caller's listener runs.
        setState(AdItemState.FAILED);
        if (listener != null) {
            listener.onError(t, msg);
        }
    }

    @Override
    public void onLoaded() {
        setState(AdItemState.SHOWN);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onFinished() {
        setState(AdItemState.FINISHED);
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    public enum AdItemState {
        NONE,
        READY,
        SHOWN,
        FINISHED,
        FAILED,
        RELEASED
    }
}
