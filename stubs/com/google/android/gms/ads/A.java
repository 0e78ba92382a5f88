// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a native ad's video
// controller, with its lifecycle callbacks P.
package com.google.android.gms.ads;

public class A {
    private final boolean hasVideo;
    private P callbacks;

    public A(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean b() {
        return hasVideo;
    }

    public void r(P callbacks) {
        this.callbacks = callbacks;
    }

    public P getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public abstract static class P {
        /**
         * The video ended.
         */
        public void a() {
        }
    }
}
