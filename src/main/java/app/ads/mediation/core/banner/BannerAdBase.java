package app.ads.mediation.core.banner;

import android.view.View;

import ads.cache.AdController;
import ads.cache.AdSlot;
import ads.cache.AdViewProvider;

/**
 * A banner that is loaded before it is wrapped. Subclasses set bannerView; showing it marks the
 * ad loaded.
 */
public abstract class BannerAdBase extends AdController implements AdViewProvider {
    protected View bannerView;

    public BannerAdBase(AdSlot slot) {
        super(slot);
    }

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    protected void doLoad() {
    }

    @Override
    protected void doShow() {
        markLoaded();
    }
}
