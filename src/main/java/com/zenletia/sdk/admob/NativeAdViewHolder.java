/*
 * Holds plain fields that a subclass's createViews must fill and that bindViews reads. bindViews
 * calls a method on every binding and on adView without null checks, so each of these must be set.
 */
package com.zenletia.sdk.admob;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.mediation.core.nativead.ValueBinding;

/**
 * The views of one native ad, as an adapter's createViews finds them.
 */
public class NativeAdViewHolder {
    /**
     * Returned by createView as the whole ad view.
     */
    public View rootView;
    public UnifiedNativeAdView adView;
    /**
     * Passed to setMediaView unchecked.
     */
    public AdmobMediaView mediaView;
    public ValueBinding<Drawable> iconView;
    public ValueBinding<CharSequence> titleView;
    public ValueBinding<CharSequence> storeView;
    public ValueBinding<CharSequence> installView;
    public ValueBinding<CharSequence> bodyView;
    public ValueBinding<Float> ratingView;
}
