// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the start's result, the
// status of each mediation adapter by name.
package com.google.android.gms.ads.v;

import java.util.Map;

public class s {
    private final Map<String, P> statuses;

    public s(Map<String, P> statuses) {
        this.statuses = statuses;
    }

    public Map<String, P> r() {
        return statuses;
    }
}
