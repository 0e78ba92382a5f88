/*
 * A cache named interstitial, so it takes the config units whose ad type part is interstitial,
 * such as 2_interstitial_fb_1.
 */
package app.ads.mediation.core.interstitial;

import ads.cache.AdCache;

/**
 * Interstitial cache.
 */
public class InterstitialAdCache extends AdCache {

    @Override
    public String getAdName() {
        return "interstitial";
    }

    public static class Builder extends CacheBuilder<Builder, InterstitialAdCache> {
        @Override
        protected InterstitialAdCache create() {
            return new InterstitialAdCache();
        }
    }
}
