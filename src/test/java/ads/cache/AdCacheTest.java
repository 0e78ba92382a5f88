package ads.cache;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ads.mediation.core.interstitial.InterstitialAdCache;
import testing.TestHost;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    @Test
    public void groupsUnitsByKeySortedBySortAndLoadsThem() throws Exception {
        Activity activity = TestHost.start("{\"s_2\": {\"enabled\": true,"
                + " \"2_interstitial_a_2\": \"a2\", \"2_interstitial_a_1\": \"a1\","
                + " \"3_video_a_1\": \"v1\"}}");
        TestHost.Recorder recorder = new TestHost.Recorder();
        InterstitialAdCache cache = new InterstitialAdCache.Builder()
                .setPurpose(new AdPurpose("2", "level_end", true))
                .setActivity(activity).setListener(recorder).build();
        TestHost.idle();

        assertEquals(1, cache.getGroupCount());
        assertEquals(Arrays.asList(
                "group a LOADING", "slot a1 LOADING", "slot a2 LOADING",
                "group a READY", "slot a1 READY", "slot a2 READY"), recorder.events);
    }
}
