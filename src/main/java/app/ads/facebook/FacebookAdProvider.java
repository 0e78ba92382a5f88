package app.ads.facebook;

import ads.cache.AdController;
import ads.cache.AdSlot;

import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.ads.LoadCallback;

/**
 * Routes each ad format to the matching wrapper's static load. The callback gets the result
 * asynchronously through that wrapper's listener.
 */
public class FacebookAdProvider extends AdChannel {
    public FacebookAdProvider() {
        super("s_2");
    }

    @Override
    protected void loadNative(AdSlot context, LoadCallback<AdController> callback) {
        FacebookNativeAd.load(context, callback);
    }

    @Override
    protected void loadVideo(AdSlot context, LoadCallback<AdController> callback) {
        FacebookRewardedVideoAd.load(context, callback);
    }

    @Override
    protected void loadInterstitial(AdSlot context, LoadCallback<AdController> callback) {
        FacebookInterstitialAd.load(context, callback);
    }

    @Override
    protected void loadBanner(AdSlot context, LoadCallback<AdController> callback) {
        FacebookBannerAd.load(context, callback);
    }
}
