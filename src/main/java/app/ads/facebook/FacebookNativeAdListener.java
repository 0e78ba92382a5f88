/*
 * Receives a Facebook NativeAd's callbacks for one load and reports to the mediation LoadCallback.
 * onAdLoaded wraps the ad and reports success. An error reaches the callback only while pending,
 * and later errors are only logged. Clicks go to the wrapper once it exists, while impressions and
 * media downloads are only logged.
 */
package app.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ads.cache.AdConfig;
import ads.cache.AdFailure;
import ads.cache.AdSlot;

import com.zenletia.internal.sdk.ads.LoadCallback;

final class FacebookNativeAdListener implements NativeAdListener {
    final NativeAd nativeAd;
    final LoadCallback callback;
    final AdSlot slot;
    final AdConfig adConfig;
    /**
     * True until the first load result; errors that arrive after it are not reported.
     */
    boolean pending;
    /**
     * Null before onAdLoaded, so a click before then is only logged.
     */
    FacebookNativeAd ad;

    FacebookNativeAdListener(AdConfig config, LoadCallback callback, AdSlot slot, NativeAd nativeAd) {
        this.adConfig = config;
        this.callback = callback;
        this.slot = slot;
        this.nativeAd = nativeAd;
        this.pending = true;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        FacebookNativeAd.log.info("onAdClicked: " + adConfig);
        if (this.ad != null) {
            this.ad.onClick();
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        FacebookNativeAd.log.info("onAdLoaded: " + adConfig);
        pending = false;
        // Each onAdLoaded call creates and reports a new wrapper around the same NativeAd.
        this.ad = new FacebookNativeAd(slot, nativeAd);
        callback.onSuccess(this.ad);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        FacebookNativeAd.log.info("onError: " + adConfig);
        String message = String.format("onError: [%s] %s,%s", adConfig, adError.getErrorCode(),
                adError.getErrorMessage());
        FacebookNativeAd.log.error(message);

        if (pending) {
            pending = false;
            AdFailure failure = new AdFailure(6, message);
            failure.setNativeCode(adError.getErrorCode());
            callback.onError(failure, message);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        FacebookNativeAd.log.info("onLoggingImpression: " + adConfig);
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        FacebookNativeAd.log.info("onMediaDownloaded: " + adConfig);
    }
}
