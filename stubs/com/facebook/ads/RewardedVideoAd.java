// Stand-in for the Audience Network SDK: RewardedVideoAd, a full-screen video that is loaded, then shown once.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final AdSession<RewardedVideoAdListener> session;

    public RewardedVideoAd(Context context, String placementId) {
        session = new AdSession<>(this, context, placementId);
    }

    public LoadAdConfig.Builder<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
        session.load(config.listener);
    }

    /** Plays impression, completed, closed on the main looper, or reports onError. */
    public void show() {
        if (!session.startShow()) {
            return;
        }
        session.post(l -> l.onLoggingImpression(this));
        session.post(RewardedVideoAdListener::onRewardedVideoCompleted);
        session.post(RewardedVideoAdListener::onRewardedVideoClosed);
    }

    public void destroy() {
        session.destroy();
    }
}
