// Stand-in for the Audience Network SDK: AdView, a banner view that loads one ad of a given AdSize.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final AdSession<AdListener> session;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        session = new AdSession<>(this, context, placementId);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(adSize.height * density));
        if (adSize.width > 0) {
            setMinimumWidth(Math.round(adSize.width * density));
        }
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        session.load(config.listener);
    }

    public void destroy() {
        session.destroy();
    }
}
