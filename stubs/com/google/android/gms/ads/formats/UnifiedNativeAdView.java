// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the root of a native ad's
// layout, told which of its views shows which asset (the stand-in tracks no clicks or
// impressions on them) and which ad it shows.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) {
    }

    public void setBodyView(View v) {
    }

    public void setCallToActionView(View v) {
    }

    public void setStoreView(View v) {
    }

    public void setIconView(View v) {
    }

    public void setStarRatingView(View v) {
    }

    public void setMediaView(View v) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }
}
