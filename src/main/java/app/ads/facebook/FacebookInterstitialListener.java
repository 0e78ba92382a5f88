/*
 * Receives a Facebook interstitial's callbacks for one load and turns them into mediation events.
 * Before loading finishes, an error goes to the LoadCallback; onAdLoaded wraps the ad and reports
 * success. After that, display marks the wrapper loaded, dismissal finishes it and clicks are
 * forwarded. An error is passed on as a show failure only while the wrapper's shown flag is set.
 */
package app.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.cache.AdConfig;
import ads.cache.AdFailure;
import ads.cache.AdSlot;

import com.zenletia.internal.sdk.ads.LoadCallback;

final class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAd interstitial;
    final LoadCallback callback;
    final AdSlot slot;
    final AdConfig adConfig;
    /**
     * True until the first load result; onError uses it to tell a load failure apart from a later
     * show-time error.
     */
    boolean pending;
    /**
     * Null before onAdLoaded, so display, dismiss and click callbacks that arrive earlier are only
     * logged.
     */
    FacebookInterstitialAd interstitialAd;

    FacebookInterstitialListener(AdConfig config, LoadCallback callback, AdSlot slot, final InterstitialAd interstitial) {
        this.adConfig = config;
        this.callback = callback;
        this.slot = slot;
        this.interstitial = interstitial;
        this.pending = true;
        this.interstitialAd = null;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        FacebookInterstitialAd.log.info("onAdClicked: " + adConfig);
        if (this.interstitialAd != null) {
            this.interstitialAd.onClick();
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        FacebookInterstitialAd.log.info("onAdLoaded: " + adConfig);
        // With pending cleared, any later error is treated as a show-time error rather than a load
        // failure.
        pending = false;
        // Each onAdLoaded call builds a new wrapper and replaces this field, so later events reach
        // the newest one.
        this.interstitialAd = new FacebookInterstitialAd(slot, interstitial);
        callback.onSuccess(this.interstitialAd);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String message = String.format("onError: [%s] %s,%s", adConfig, adError.getErrorCode(),
                adError.getErrorMessage());
        FacebookInterstitialAd.log.error(message);

        if (pending) {
            pending = false;
            AdFailure failure = new AdFailure(6, message);
            failure.setNativeCode(adError.getErrorCode());
            callback.onError(failure, message);
            // Returning here stops a load failure from also being treated as a show failure.
            return;
        }

        // An error after loading only matters while the ad is being shown
        FacebookInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd == null || !interstitialAd.shown) {
            return;
        }

        // Clearing shown before reporting lets doShow try again and stops a repeated error from
        // being reported twice.
        interstitialAd.shown = false;
        AdFailure failure = new AdFailure(6, message);
        failure.setNativeCode(adError.getErrorCode());
        this.interstitialAd.onShowFailed(failure, message);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        FacebookInterstitialAd.log.info("onInterstitialDismissed: " + adConfig);
        FacebookInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.finish();
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        FacebookInterstitialAd.log.info("onInterstitialDisplayed: " + adConfig);
        FacebookInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The wrapper is marked loaded when the ad is displayed, not when loading completes.
            interstitialAd.markLoaded();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        FacebookInterstitialAd.log.info("onLoggingImpression: " + adConfig);
    }
}
