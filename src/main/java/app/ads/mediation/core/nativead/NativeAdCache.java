package app.ads.mediation.core.nativead;

import ads.cache.AdCache;

/**
 * Native cache. Its ads are rendered by the adapters registered under the purpose name.
 */
public class NativeAdCache extends AdCache {

    @Override
    public String getAdName() {
        return "native";
    }

    public static class Builder extends CacheBuilder<Builder, NativeAdCache> {
        @Override
        protected NativeAdCache create() {
            return new NativeAdCache();
        }
    }
}
