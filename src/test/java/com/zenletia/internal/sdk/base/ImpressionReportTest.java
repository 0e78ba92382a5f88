/*
 * Checks the impression report sent to the statistics server when an interstitial is shown. User
 * settings are written to the SDK's preferences, the ad is loaded and shown, and the test polls
 * TestHost.SERVER for the reported line, then checks its ad id, user fields, GAID and time.
 */
package com.zenletia.internal.sdk.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.cache.AdPurpose;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import testing.TestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Its own class: the GAID is unknown only in a fresh JVM. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionReportTest {

    @Test
    public void impressionReachesServerWithSettingsGaidAndSeconds() throws Exception {
        // These values must come back in the report as pid=p7 and plat_type=3.
        RuntimeEnvironment.getApplication().getSharedPreferences(SdkManager.SETTINGS, 0).edit()
                .putString("user.pid", "p7").putInt("user.type", 3).commit();
        InterstitialAdCache cache = new InterstitialAdCache.Builder()
                .setPurpose(new AdPurpose("2", "home", false))
                .setActivity(TestHost.start("{\"admob\": {\"enabled\": true,"
                        + " \"2_interstitial_g_1\": \"i1\"}}")).build();
        TestHost.idle();
        // Before the show no GAID has been obtained; after the report arrives it must be non-null
        // and appear in the line.
        assertNull(SdkManager.getInstance().getGaid());
        // In seconds, like the time= field; the reported time must fall between this value and the
        // one read after it.
        long before = System.currentTimeMillis() / 1000;
        cache.getGroup(0).getItem().show(new TestHost.Recorder());
        String line = null;
        // Polls up to 200 times, idling the looper before each takeLine(50), so work posted to the
        // main looper can run while the report is awaited.
        for (int i = 0; i < 200 && line == null; i++) {
            TestHost.idle();
            line = TestHost.SERVER.takeLine(50);
        }
        // Keeps the digits after " time=", e.g. "... time=1700 pid=..." gives 1700; a null line
        // here would throw.
        long time = Long.parseLong(line.replaceAll(".* time=(\\d+).*", "$1"));
        String gaid = SdkManager.getInstance().getGaid();

        assertNotNull(gaid);
        assertTrue(line, line.contains(" ad_id=i1 ")
                && line.contains(" pid=p7 plat_type=3 gaid=" + gaid + " "));
        assertTrue(before <= time && time <= System.currentTimeMillis() / 1000);
    }
}
