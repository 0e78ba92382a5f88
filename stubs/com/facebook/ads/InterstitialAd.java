// Stand-in for the Audience Network SDK: InterstitialAd, a full-screen ad that is loaded, then shown once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final AdSession<InterstitialAdListener> session;

    public InterstitialAd(Context context, String placementId) {
        session = new AdSession<>(this, context, placementId);
    }

    public LoadAdConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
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
}
