// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final BaseAd ad;

    public AdView(Context context, String adUnitId) {
        super(context);
        ad = new BaseAd(context, adUnitId);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public void destroy() {
        ad.destroy();
    }
}
