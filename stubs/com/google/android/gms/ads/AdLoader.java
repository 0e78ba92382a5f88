// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): loads one native ad,
// whose text is made from the ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader extends BaseAd {
    public AdLoader(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    void onLoaded() {
        listener.onNativeAdLoaded(new UnifiedNativeAd("Title " + adUnitId, "Body " + adUnitId, "Install",
                "Store", 4.5, new ColorDrawable(Color.BLUE), false));
    }
}
