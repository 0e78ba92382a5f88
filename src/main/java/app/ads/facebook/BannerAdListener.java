/*
 * Connects one Facebook AdView's listener callbacks to the mediation LoadCallback for a single
 * banner load. FacebookBannerAd.load creates one listener per AdView. Whichever of onAdLoaded or
 * onError comes first clears pending and reports to the callback, and any later result is only
 * logged or ignored. Clicks are forwarded to the wrapper that onAdLoaded built.
 */
package app.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import ads.cache.AdConfig;
import ads.cache.AdFailure;
import ads.cache.AdSlot;

import com.zenletia.internal.sdk.ads.LoadCallback;

final class BannerAdListener implements AdListener {
    final AdView adView;
    final LoadCallback callback;
    final AdSlot slot;
    final AdConfig adConfig;
    /**
     * True until the first load result arrives, so the callback never receives both a success and
     * an error, or either one twice.
     */
    boolean pending;
    /**
     * Null until onAdLoaded wraps the view, so a click before then is only logged.
     */
    FacebookBannerAd bannerAd;

    BannerAdListener(AdConfig config, LoadCallback callback, AdSlot slot, AdView adView) {
        this.adConfig = config;
        this.callback = callback;
        this.slot = slot;
        this.adView = adView;
        this.pending = true;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        FacebookBannerAd.log.info("onAdClicked: " + adConfig);
        if (this.bannerAd != null) {
            this.bannerAd.onClick();
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // A second onAdLoaded does nothing, so the first wrapper is kept and reported only once.
        if (pending) {
            FacebookBannerAd.log.info("onAdLoaded: " + adConfig);
            pending = false;
            this.bannerAd = new FacebookBannerAd(slot, adView);
            callback.onSuccess(bannerAd);
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String message = String.format("onError: [%s] %s,%s", adConfig, adError.getErrorCode(),
                adError.getErrorMessage());
        FacebookBannerAd.log.error(message);

        // Once pending is false, an error is logged but never reaches the callback.
        if (pending) {
            pending = false;
            AdFailure failure = new AdFailure(6, message);
            failure.setNativeCode(adError.getErrorCode());
            callback.onError(failure, message);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        FacebookBannerAd.log.info("onLoggingImpression: " + adConfig);
    }
}
