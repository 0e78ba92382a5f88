/*
 * Loads and shows a full-screen interstitial. load builds the InterstitialAd for the slot's
 * activity and placement id, wraps it, attaches a listener from the wrapper and callback, then
 * starts loading. doShow presents that ad, and onRelease destroys it after the base release runs.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.InterstitialAd;
import com.zenletia.internal.sdk.ads.LoadCallback;

import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.interstitial.FullScreenAd;

final class AdmobInterstitialAd extends FullScreenAd {
    private InterstitialAd interstitial;

    AdmobInterstitialAd(AdSlot slot, InterstitialAd interstitial) {
        super(slot);
        this.interstitial = interstitial;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        InterstitialAd ad = new InterstitialAd(slot.getCache().getHost().getActivity(),
                slot.getData().getPlacementId());
        ad.setAdListener(new AdmobAdListener(new AdmobInterstitialAd(slot, ad), callback));
        ad.loadAd();
    }

    @Override
    protected void doShow() {
        // Shows the same InterstitialAd instance that load started.
        interstitial.show();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Destroyed only after super.onRelease has run.
        interstitial.destroy();
    }
}
