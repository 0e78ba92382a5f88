/*
 * Loads one native ad through an AdLoader created for the slot's activity and placement id, with a
 * listener built from this wrapper and the callback. nativeAd stays null until something in the
 * package assigns it. createView hands this context to the renderer, whose bindViews reads
 * getNativeAd, so a view can be built only after nativeAd is set. Release destroys the loader and
 * also the ad, if there is one.
 */
package com.zenletia.sdk.admob;

import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenletia.internal.sdk.ads.LoadCallback;

import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.nativead.AdWrapper;

/**
 * Wraps one loaded Admob native ad. Its view is made by the BaseNativeAdapter registered under
 * the cache's purpose name.
 */
public class NativeAdContext extends AdWrapper<BaseNativeAdapter> {
    private AdLoader loader;
    /**
     * Package-visible so other classes in the package can assign it; getNativeAd returns it as is,
     * null included.
     */
    UnifiedNativeAd nativeAd;

    NativeAdContext(AdSlot slot, AdLoader loader) {
        super(slot);
        this.loader = loader;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        AdLoader loader = new AdLoader(slot.getCache().getHost().getActivity(),
                slot.getData().getPlacementId());
        loader.setAdListener(new AdmobAdListener(new NativeAdContext(slot, loader), callback));
        loader.loadAd();
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    protected View createView() {
        // renderer comes from the AdWrapper base; BaseNativeAdapter dereferences getNativeAd here,
        // so a null ad throws.
        return renderer.createView(this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        loader.destroy();
        // When no ad was ever assigned, only the loader is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
