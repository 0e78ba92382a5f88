/*
 * A cache whose ads are named banner, and which carries the size requested through its builder.
 */
package app.ads.mediation.core.banner;

import ads.cache.AdCache;

/**
 * Banner cache. Width and height are in dp: 0 or -1 let the channel choose.
 */
public class BannerAdContext extends AdCache {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String getAdName() {
        return "banner";
    }

    /**
     * The builder stores width and height as given and copies them into the cache in create; no
     * range is checked here, so a width of -5 is passed on unchanged.
     */
    public static class Builder extends CacheBuilder<Builder, BannerAdContext> {
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        protected BannerAdContext create() {
            BannerAdContext c = new BannerAdContext();
            c.width = width;
            c.height = height;
            return c;
        }
    }
}
