// Stand-in for the Audience Network SDK: NativeAd, a native ad whose views the app lays out itself.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        session.load(config.listener);
    }

    /** Makes each clickable view report onAdClicked; no view is kept. */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView,
                                           List<View> clickableViews) {
        if (clickableViews == null) {
            return;
        }
        View.OnClickListener onClick = v -> session.click();
        for (View clickable : clickableViews) {
            if (clickable != null) {
                clickable.setOnClickListener(onClick);
            }
        }
    }

    public void destroy() {
        session.destroy();
    }
}
