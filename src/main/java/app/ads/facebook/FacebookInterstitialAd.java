/*
 * Holds a loaded Facebook InterstitialAd for the full-screen ad base. load creates the ad for the
 * slot's placement id and starts loading with a FacebookInterstitialListener, which builds this
 * wrapper on success. doShow shows the ad once, and the shown flag it sets is what the listener
 * checks before reporting a later error as a show failure.
 */
package app.ads.facebook;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import app.ads.mediation.util.log.Logger;
import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.interstitial.FullScreenAd;

import com.zenletia.internal.sdk.ads.LoadCallback;

public class FacebookInterstitialAd extends FullScreenAd {
    static final Logger log = new Logger("FacebookInAd");
    private InterstitialAd interstitial;
    /**
     * Set by doShow and cleared by the listener when a show fails, which lets doShow show the ad
     * again.
     */
    boolean shown;

    FacebookInterstitialAd(AdSlot slot, InterstitialAd interstitial) {
        super(slot);
        this.interstitial = interstitial;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        Activity activity = slot.getCache().getHost().getActivity();
        AdConfig adConfig = slot.getData();
        InterstitialAd ad = new InterstitialAd(activity, adConfig.getPlacementId());
        ad.loadAd(ad.buildLoadAdConfig()
                .withAdListener(new FacebookInterstitialListener(adConfig, callback, slot, ad))
                .build());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
    }

    /**
     * Empty because this wrapper only exists once the ad has already loaded.
     */
    @Override
    protected void doLoad() {

    }

    @Override
    protected void doShow() {
        // Further show requests are ignored until a show failure clears the flag.
        if (shown) {
            return;
        }
        shown = true;
        interstitial.show();
    }
}
