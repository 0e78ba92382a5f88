/*
 * Holds a loaded Facebook NativeAd and passes all view work to a NativeAdRenderer. load creates
 * the ad for the slot's placement id and starts loading with a FacebookNativeAdListener, which
 * builds this wrapper on success. prepare and createView delegate to the inherited renderer, and
 * onRelease destroys the ad.
 */
package app.ads.facebook;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.NativeAd;

import app.ads.mediation.util.log.Logger;
import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.nativead.AdWrapper;

import com.zenletia.internal.sdk.ads.LoadCallback;

public class FacebookNativeAd extends AdWrapper<NativeAdRenderer> {
    static final Logger log = new Logger("FacebookNativeAd");
    private NativeAd nativeAd;

    FacebookNativeAd(AdSlot slot, NativeAd nativeAd) {
        super(slot);
        this.nativeAd = nativeAd;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        Activity activity = slot.getCache().getHost().getActivity();
        AdConfig adConfig = slot.getData();
        NativeAd nativeAd = new NativeAd(activity, adConfig.getPlacementId());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(new FacebookNativeAdListener(adConfig, callback, slot, nativeAd))
                .build());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    protected void prepare() {
        // renderer comes from the AdWrapper base and has to be set before prepare or createView is
        // called.
        renderer.prepare(this);
    }

    @Override
    protected View createView() {
        return renderer.createView(this);
    }

    /**
     * Renderers read the ad's texts and register their views through this getter. It returns null
     * once onRelease has run.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
