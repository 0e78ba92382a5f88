/*
 * A cache named video, which matches config units such as 3_video_gg_1 and holds rewarded ads.
 */
package app.ads.mediation.core.rewarded;

import ads.cache.AdCache;

/**
 * Rewarded video cache.
 */
public class RewardedAdCache extends AdCache {

    @Override
    public String getAdName() {
        return "video";
    }

    public static class Builder extends CacheBuilder<Builder, RewardedAdCache> {
        @Override
        protected RewardedAdCache create() {
            return new RewardedAdCache();
        }
    }
}
