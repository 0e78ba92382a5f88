// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a loaded native ad.
// An asset may be null (or empty text): the ad has none.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.A;

public class G {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String store;
    private final Double starRating;
    private final Drawable icon;
    private final A videoController;

    public G(String headline, String body, String callToAction, String store, Double starRating,
             Drawable icon, boolean hasVideo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.starRating = starRating;
        this.icon = icon;
        this.videoController = new A(hasVideo);
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * The icon.
     */
    public Drawable f() {
        return icon;
    }

    /**
     * The body text.
     */
    public String c() {
        return body;
    }

    /**
     * The star rating, of 5.
     */
    public Double i() {
        return starRating;
    }

    /**
     * The store name.
     */
    public String j() {
        return store;
    }

    /**
     * The video controller.
     */
    public A k() {
        return videoController;
    }

    public void destroy() {
    }
}
