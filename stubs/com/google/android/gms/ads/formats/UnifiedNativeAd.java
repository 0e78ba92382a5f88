// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a loaded native ad.
// An asset may be null (or empty text): the ad has none.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String store;
    private final Double starRating;
    private final Drawable icon;
    private final VideoController videoController;

    public UnifiedNativeAd(String headline, String body, String callToAction, String store,
                           Double starRating, Drawable icon, boolean hasVideo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.starRating = starRating;
        this.icon = icon;
        this.videoController = new VideoController(hasVideo);
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getBody() {
        return body;
    }

    /**
     * Of 5.
     */
    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
    }
}
