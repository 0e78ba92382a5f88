/*
 * Base for objects that build a FacebookNativeAd's view; prepare does nothing unless a subclass
 * overrides it.
 */
package app.ads.facebook;

import android.view.View;

import app.ads.mediation.core.nativead.AdComponent;

public abstract class NativeAdRenderer implements AdComponent {
    public abstract View createView(FacebookNativeAd ad);

    public void prepare(FacebookNativeAd ad) {
    }
}
