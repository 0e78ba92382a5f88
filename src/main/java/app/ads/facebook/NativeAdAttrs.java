/*
 * A plain holder that a NativeAdViewBuilder subclass fills with the views of one native ad layout.
 * createView requires root, adLayout and iconView to be set, and every other field may stay null.
 */
package app.ads.facebook;

import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import app.ads.mediation.core.nativead.ValueBinding;

public class NativeAdAttrs {
    public View root;
    public NativeAdLayout adLayout;
    public ImageView iconView;
    public MediaView mediaView;
    public ValueBinding<CharSequence> titleView;
    public ValueBinding<CharSequence> callToActionView;
    public ImageView coverImageView;
    public ValueBinding<CharSequence> bodyView;
    public ValueBinding<Float> starRatingView;
}
