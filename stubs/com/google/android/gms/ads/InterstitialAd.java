// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void show() {
        play(false);
    }
}
