// Stand-in for the Audience Network SDK: RewardedVideoAd, a full-screen video that is loaded, then shown once.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final AdSession<RewardedVideoAdListener> session;

    public RewardedVideoAd(Context context, String placementId) {
        session = new AdSession<>(this, context, placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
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

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        RewardedVideoAdLoadConfigBuilder() {
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
