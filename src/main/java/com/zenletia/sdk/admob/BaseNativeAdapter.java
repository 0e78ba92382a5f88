package com.zenletia.sdk.admob;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.mediation.core.nativead.AdComponent;

/**
 * Renders Admob native ads: a subclass finds the views in createViews, this class binds the
 * ad's assets to them and hands them and the ad to the UnifiedNativeAdView.
 */
public abstract class BaseNativeAdapter implements AdComponent {

    public View createView(NativeAdContext n) {
        NativeAdViewHolder h = new NativeAdViewHolder();
        createViews(n, h);
        bindViews(n, h);
        return h.rootView;
    }

    protected abstract void createViews(NativeAdContext n, NativeAdViewHolder h);

    protected void bindViews(NativeAdContext n, NativeAdViewHolder h) {
        UnifiedNativeAd ad = n.getNativeAd();
        h.iconView.setValue(ad.getIcon());
        h.titleView.setValue(ad.getHeadline());
        h.bodyView.setValue(ad.getBody());
        h.storeView.setValue(ad.getStore());
        h.installView.setValue(ad.getCallToAction());
        // A missing rating binds 0.
        h.ratingView.setValue(ad.getStarRating() == null ? 0f : ad.getStarRating().floatValue());

        h.adView.setIconView(h.iconView.getView());
        h.adView.setHeadlineView(h.titleView.getView());
        h.adView.setBodyView(h.bodyView.getView());
        h.adView.setStoreView(h.storeView.getView());
        h.adView.setCallToActionView(h.installView.getView());
        h.adView.setStarRatingView(h.ratingView.getView());
        h.adView.setMediaView(h.mediaView);
        h.adView.setNativeAd(ad);
    }
}
