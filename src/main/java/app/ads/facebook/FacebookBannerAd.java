/*
 * Wraps a Facebook AdView as a mediation banner. load first checks the size requested in the
 * slot's BannerAdContext and picks one of three Facebook sizes. It then creates the AdView with
 * the slot's placement id and starts loading with a BannerAdListener. That listener builds a
 * FacebookBannerAd only after the view has loaded, and onRelease later destroys the view.
 */
package app.ads.facebook;

import android.app.Activity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads.mediation.util.log.Logger;
import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdFailure;
import ads.cache.AdSlot;
import app.ads.mediation.core.banner.BannerAdBase;
import app.ads.mediation.core.banner.BannerAdContext;

import com.zenletia.internal.sdk.ads.LoadCallback;

public class FacebookBannerAd extends BannerAdBase {
    static final Logger log = new Logger("FacebookBannerAd");
    /**
     * Kept alongside the inherited bannerView so that onRelease can destroy the view and null this
     * field.
     */
    private AdView adView;

    FacebookBannerAd(AdSlot slot, AdView adView) {
        super(slot);
        this.bannerView = adView;
        this.adView = adView;
    }

    static void load(AdSlot slot, LoadCallback<AdController> callback) {
        // Throws ClassCastException if the slot's cache is not a BannerAdContext.
        final BannerAdContext adCtx = (BannerAdContext) slot.getCache();
        // Only -1, 0 and positive widths get past this check. For example, -2 fails with code 7
        // and nothing is loaded.
        if (adCtx.getWidth() < 0 && adCtx.getWidth() != -1 && adCtx.getWidth() != 0) {
            String message = "Invalid width:" + adCtx.getWidth();
            callback.onError(new AdFailure(7, message), message);
            return;
        }

        if (adCtx.getHeight() < 0 && adCtx.getHeight() != -1 && adCtx.getHeight() != 0) {
            String message = "Invalid height:" + adCtx.getHeight();
            callback.onError(new AdFailure(7, message), message);
            return;
        }

        Activity activity = adCtx.getHost().getActivity();
        AdConfig adConfig = slot.getData();

        AdSize adSize;
        // For example, 320x50 gives a ratio of 6.4, which matches the first entry and selects
        // BANNER_HEIGHT_50. 300x250 gives 1.2, which is nearest 1.28 and selects
        // RECTANGLE_HEIGHT_250.
        if (adCtx.getWidth() > 0 && adCtx.getHeight() > 0) {
            // Pick the size whose width-to-height ratio is closest to the requested one
            final AdSize[] sizes = new AdSize[]{
                    AdSize.BANNER_HEIGHT_50,
                    AdSize.BANNER_HEIGHT_90,
                    AdSize.RECTANGLE_HEIGHT_250,
            };
            // Each entry lines up index for index with sizes, so the two arrays must change
            // together.
            final float[] ratios = new float[]{
                    1024 / 160f,
                    320 / 90f,
                    320 / 250f
            };
            float ratio = (float) adCtx.getWidth() / adCtx.getHeight();
            int minIndex = 0;
            for (int i = 1; i < ratios.length; i++) {
                // The strict comparison keeps the earlier size when two ratios are equally close.
                if (Math.abs(ratio - ratios[minIndex]) > Math.abs(ratio - ratios[i])) {
                    minIndex = i;
                }
            }
            adSize = sizes[minIndex];
        } else if (adCtx.getWidth() == 0) {
            // width == 0
            float dpi = activity.getResources().getDisplayMetrics().densityDpi;
            // A width of 0 takes priority over any height, and the size then depends on screen
            // density: above 320 dpi the 90-high banner, otherwise the 50-high one.
            if (dpi > 320f) {
                adSize = AdSize.BANNER_HEIGHT_90;
            } else {
                adSize = AdSize.BANNER_HEIGHT_50;
            }
        } else if (adCtx.getHeight() == 0) {
            // height == 0
            adSize = AdSize.RECTANGLE_HEIGHT_250;
        } else {
            // This branch is reached when one dimension is -1 and the other is -1 or positive, for
            // example -1 by 100.
            adSize = AdSize.BANNER_HEIGHT_50;
        }

        // The listener receives this same view so it can wrap it once loading succeeds.
        AdView adView = new AdView(activity, adConfig.getPlacementId(), adSize);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new BannerAdListener(adConfig, callback, slot, adView))
                .build());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // The null check means a second release call does nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
