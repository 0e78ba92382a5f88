// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the events of one ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onNativeAdLoaded(UnifiedNativeAd ad) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onUserEarnedReward() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
