// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the start's listener.
package com.google.android.gms.ads.v;

public interface u {
    void r(s status);
}
