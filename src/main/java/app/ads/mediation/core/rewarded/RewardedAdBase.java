package app.ads.mediation.core.rewarded;

import ads.cache.AdSlot;
import app.ads.mediation.core.interstitial.FullScreenAd;

/**
 * A full-screen ad that rewards the user once it has been watched.
 */
public abstract class RewardedAdBase extends FullScreenAd {
    public boolean rewarded;

    public RewardedAdBase(AdSlot slot) {
        super(slot);
    }
}
