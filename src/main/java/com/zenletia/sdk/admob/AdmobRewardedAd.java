/*
 * Loads and shows a rewarded ad in the same way as the interstitial wrapper. load creates the
 * RewardedAd for the slot's activity and placement id and attaches a listener from the wrapper and
 * callback. The load then starts; show and release act on that one ad.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.RewardedAd;
import com.zenletia.internal.sdk.ads.LoadCallback;

import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.rewarded.RewardedAdBase;

final class AdmobRewardedAd extends RewardedAdBase {
    private RewardedAd rewardedAd;

    AdmobRewardedAd(AdSlot slot, RewardedAd rewardedAd) {
        super(slot);
        this.rewardedAd = rewardedAd;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        RewardedAd ad = new RewardedAd(slot.getCache().getHost().getActivity(),
                slot.getData().getPlacementId());
        ad.setAdListener(new AdmobAdListener(new AdmobRewardedAd(slot, ad), callback));
        ad.loadAd();
    }

    @Override
    protected void doShow() {
        // Shows the ad held since load.
        rewardedAd.show();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        rewardedAd.destroy();
    }
}
