// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): one adapter's status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    /**
     * The state, e.g. READY.
     */
    String getInitializationState();

    String getDescription();
}
