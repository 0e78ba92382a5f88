/*
 * Routes each of the four ad formats that the AdChannel base asks for to the matching Facebook
 * wrapper's static load. Each load reports its result through the callback it is given, so no
 * state is kept here.
 */
package app.ads.facebook;

import ads.cache.AdController;
import ads.cache.AdSlot;

import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.ads.LoadCallback;

public class FacebookAdProvider extends AdChannel {
    public FacebookAdProvider() {
        super("s_2");
    }

    @Override
    protected void loadNative(AdSlot slot, LoadCallback<AdController> callback) {
        FacebookNativeAd.load(slot, callback);
    }

    @Override
    protected void loadVideo(AdSlot slot, LoadCallback<AdController> callback) {
        FacebookRewardedVideoAd.load(slot, callback);
    }

    @Override
    protected void loadInterstitial(AdSlot slot, LoadCallback<AdController> callback) {
        FacebookInterstitialAd.load(slot, callback);
    }

    @Override
    protected void loadBanner(AdSlot slot, LoadCallback<AdController> callback) {
        FacebookBannerAd.load(slot, callback);
    }
}
