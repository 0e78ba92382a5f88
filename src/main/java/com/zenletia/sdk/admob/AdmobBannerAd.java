/*
 * Loads a banner. load creates an AdView on the slot's host activity for the slot's placement id
 * and wraps it in an AdmobBannerAd. It attaches a listener built from that wrapper and the
 * callback, then starts the load. Releasing the wrapper destroys the view.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.AdView;
import com.zenletia.internal.sdk.ads.LoadCallback;

import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.banner.BannerAdBase;

/**
 * A banner backed by one AdView that is created per load.
 */
final class AdmobBannerAd extends BannerAdBase {
    private AdView adView;

    AdmobBannerAd(AdSlot slot, AdView adView) {
        super(slot);
        // bannerView is the base class's field; the same view is also kept in adView so onRelease
        // can destroy it.
        this.bannerView = adView;
        this.adView = adView;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        AdView adView = new AdView(slot.getCache().getHost().getActivity(),
                slot.getData().getPlacementId());
        // The listener is attached before loadAd, so a load result never arrives before a listener
        // exists.
        adView.setAdListener(new AdmobAdListener(new AdmobBannerAd(slot, adView), callback));
        adView.loadAd();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        adView.destroy();
    }
}
