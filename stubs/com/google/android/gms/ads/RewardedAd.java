// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

public class RewardedAd extends BaseAd {
    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void show() {
        play(true);
    }
}
