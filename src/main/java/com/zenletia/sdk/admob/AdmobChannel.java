/*
 * Registers as the channel named "admob" and overrides the four load hooks of AdChannel. Each hook
 * passes the slot and callback straight to one wrapper's static load and returns at once, without
 * waiting for the load to finish.
 */
package com.zenletia.sdk.admob;

import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.ads.LoadCallback;

import ads.cache.AdController;
import ads.cache.AdSlot;

/**
 * Routes each ad format to the matching Admob wrapper's static load. The callback gets the result
 * asynchronously through AdmobAdListener.
 */
public class AdmobChannel extends AdChannel {
    public AdmobChannel() {
        super("admob");
    }

    @Override
    protected void loadBanner(AdSlot request, LoadCallback<AdController> callback) {
        AdmobBannerAd.load(request, callback);
    }

    @Override
    protected void loadInterstitial(AdSlot request, LoadCallback<AdController> callback) {
        AdmobInterstitialAd.load(request, callback);
    }

    @Override
    protected void loadNative(AdSlot request, LoadCallback<AdController> callback) {
        // Native requests go to NativeAdContext, which wraps an AdLoader rather than a view.
        NativeAdContext.load(request, callback);
    }

    @Override
    protected void loadVideo(AdSlot request, LoadCallback<AdController> callback) {
        // The video format is served by the rewarded wrapper.
        AdmobRewardedAd.load(request, callback);
    }
}
