/*
 * Carries an impression whose upload waits for the advertising id, along with the time it was
 * recorded. When SdkManager supplies the id, the stored time and ad are uploaded unchanged.
 */
package com.zenletia.internal.sdk.ads;

import com.zenletia.internal.sdk.base.SdkManager;

import ads.cache.AdController;

final class GaidCallback implements SdkManager.GaidListener {

    final AdStatisticsReporter reporter;
    final long                timestamp;
    final AdController        ad;

    GaidCallback(AdStatisticsReporter owner, long timestamp, AdController ad) {
        this.reporter  = owner;
        this.timestamp = timestamp;
        this.ad        = ad;
    }

    @Override
    public final void onGaidReady(String gaid)
    {
        reporter.uploadImpression(gaid, timestamp, ad);
    }
}
