// Stand-in for the Audience Network SDK: InterstitialAd, a full-screen ad that is loaded, then shown once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final AdSession<InterstitialAdListener> session;

    public InterstitialAd(Context context, String placementId) {
        session = new AdSession<>(this, context, placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        session.load(config.listener);
    }

    /** Plays displayed, impression, dismissed on the main looper, or reports onError. */
    public void show() {
        if (!session.startShow()) {
            return;
        }
        session.post(l -> l.onInterstitialDisplayed(this));
        session.post(l -> l.onLoggingImpression(this));
        session.post(l -> l.onInterstitialDismissed(this));
    }

    public void destroy() {
        session.destroy();
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
