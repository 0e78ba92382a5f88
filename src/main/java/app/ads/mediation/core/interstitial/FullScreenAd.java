package app.ads.mediation.core.interstitial;

import ads.cache.AdController;
import ads.cache.AdSlot;

/**
 * An ad shown over the activity.
 */
public abstract class FullScreenAd extends AdController {

    public FullScreenAd(AdSlot slot) {
        super(slot);
    }

    /**
     * Nothing to do, because a full-screen ad is only handed on after the SDK ad has loaded.
     */
    @Override
    protected void doLoad() {
    }

    /**
     * The ad could not be shown: reported to the shown item as an error.
     */
    public void onShowFailed(Throwable t, String message) {
        onError(t, message);
    }
}
