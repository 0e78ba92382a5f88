/*
 * Turns one Admob ad's callbacks into SDK calls. Load results go to the load callback, which
 * stores the ad in its slot. Show events after that go to the wrapper's markLoaded, finish and
 * onClick.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.LoadCallback;

import ads.cache.AdController;
import ads.cache.AdFailure;
import app.ads.mediation.core.rewarded.RewardedAdBase;
import app.ads.mediation.util.log.Logger;

/**
 * Bridges one Admob ad's events to the load callback, then to the wrapper made for it.
 */
final class AdmobAdListener extends AdListener {
    static final Logger log = new Logger("AdmobAd");
    final AdController ad;
    final LoadCallback<AdController> callback;

    AdmobAdListener(AdController ad, LoadCallback<AdController> callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        log.info("onAdLoaded: " + ad.getSlot().getData());
        // The wrapper itself is passed on, so the slot holds the AdController that will later be
        // shown.
        callback.onSuccess(ad);
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        ((NativeAdContext) ad).nativeAd = nativeAd;
        // The native ad is stored on the wrapper before success is reported.
        onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The Admob error code is turned into an AdFailure, which the slot keeps as its last
        // error.
        AdFailure failure = AdmobSdkLib.toAdFailure(errorCode);
        log.error("onAdFailedToLoad: " + ad.getSlot().getData() + " " + failure.getMessage());
        callback.onError(failure, failure.getMessage());
    }

    /**
     * A full-screen ad counts as loaded once it is on screen.
     */
    @Override
    public void onAdOpened() {
        ad.markLoaded();
    }

    @Override
    public void onUserEarnedReward() {
        ((RewardedAdBase) ad).rewarded = true;
    }

    @Override
    public void onAdClosed() {
        ad.finish();
    }

    @Override
    public void onAdClicked() {
        ad.onClick();
    }
}
