// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): one adapter's status.
package com.google.android.gms.ads.v;

public interface P {
    /**
     * The state, e.g. READY.
     */
    String m();

    /**
     * The description.
     */
    String i();
}
