// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the root of a native ad's
// layout, told which of its views shows which asset and which ad it shows.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View storeView;
    private View iconView;
    private View starRatingView;
    private View mediaView;
    private G nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) {
        headlineView = v;
    }

    public void setBodyView(View v) {
        bodyView = v;
    }

    public void setCallToActionView(View v) {
        callToActionView = v;
    }

    public void setStoreView(View v) {
        storeView = v;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public void setStarRatingView(View v) {
        starRatingView = v;
    }

    public void setMediaView(View v) {
        mediaView = v;
    }

    public void setNativeAd(G ad) {
        nativeAd = ad;
    }

    public G getNativeAd() {
        return nativeAd;
    }
}
