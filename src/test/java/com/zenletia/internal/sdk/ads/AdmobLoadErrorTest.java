/*
 * Checks that a failed Admob load reaches the cache listener as the SDK's failure code together
 * with Admob's own code. The SDK starts with Admob enabled and no units, a unit with an empty id
 * is registered on AdsManager, an interstitial cache for purpose 2 is built with a recorder, and
 * the main looper is run until the load settles.
 */
package com.zenletia.internal.sdk.ads;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.cache.AdConfig;
import ads.cache.AdPurpose;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import testing.TestHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdmobLoadErrorTest {

    @Test
    public void admobLoadErrorIsCode6WithTheAdmobCode() throws Exception {
        // The config enables the admob channel but lists no units, so the unit added below is the
        // only candidate.
        Activity a = TestHost.start("{\"admob\":{\"enabled\":true}}");
        // Config parsing skips empty unit ids, so the unit is added directly.
        AdsManager.getInstance().addUnit(new AdConfig("admob", "2", "interstitial", "x", 1, ""));
        // The recorder prints the slot id after "slot ", so the empty id leaves two spaces, as in
        // "slot  LOADING".
        TestHost.Recorder r = new TestHost.Recorder();
        new InterstitialAdCache.Builder().setPurpose(new AdPurpose("2", "p", false)).setActivity(a)
                .setListener(r).build();
        // Runs the posted load and failure callbacks; without it the recorder's events would still
        // be empty.
        TestHost.idle();
        // Admob's code 1 (invalid request) travels beside the SDK's code 6.
        assertEquals(asList("group x LOADING", "slot  LOADING", "group x FAILED",
                "slot  FAILED", "code 6/1"), r.events);
    }
}
