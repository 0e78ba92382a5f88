/*
 * Checks how loads that share a unit id are handled across purposes. Two banner purposes and one
 * video purpose are built on the s_2 channel, the looper is idled once, and each recorder's event
 * order shows which loads ran, failed or waited.
 */
package com.zenletia.internal.sdk.ads;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.cache.AdPurpose;
import app.ads.mediation.core.banner.BannerAdContext;
import app.ads.mediation.core.rewarded.RewardedAdCache;
import testing.TestHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoadManagerTest {

    @Test
    public void sharedUnitIdAbortsBusyBannerButQueuesVideo() throws Exception {
        // Banner purpose 5 loads unit u in group a, while banner purpose 1 has w and u in group b,
        // so both banners want u at once; video purpose 3 has the single unit v.
        Activity a = TestHost.start("{\"s_2\": {\"enabled\": true, \"5_banner_a_1\": \"u\","
                + " \"1_banner_b_1\": \"w\", \"1_banner_b_2\": \"u\", \"3_video_v_1\": \"v\"}}");
        TestHost.Recorder first = new TestHost.Recorder();
        TestHost.Recorder second = new TestHost.Recorder();
        TestHost.Recorder video = new TestHost.Recorder();
        new BannerAdContext.Builder().setPurpose(new AdPurpose("5", "p", true))
                .setActivity(a).setListener(first).build();
        new BannerAdContext.Builder().setPurpose(new AdPurpose("1", "p", true))
                .setActivity(a).setListener(second).build();
        // Two rewarded caches of the same purpose both need unit v at the same time.
        for (int i = 0; i < 2; i++) {
            new RewardedAdCache.Builder().setPurpose(new AdPurpose("3", "p", true))
                    .setActivity(a).setListener(video).build();
        }
        TestHost.idle();

        // The first banner gets u, so the second banner's u slot finds it busy.
        assertEquals(asList("group a LOADING", "slot u LOADING", "group a READY", "slot u READY"),
                first.events);
        // The busy slot fails at once; its group stays LOADING, then READY with the other slot.
        assertEquals(asList("group b LOADING", "slot w LOADING", "slot u LOADING",
                "slot u FAILED", "code 9/0", "group b READY", "slot w READY"), second.events);
        // Both video loads report LOADING before either is READY: the second waits for unit v
        // rather than failing with code 9 as the busy banner slot does.
        assertEquals(asList("group v LOADING", "slot v LOADING", "group v LOADING",
                "slot v LOADING", "group v READY", "slot v READY", "group v READY",
                "slot v READY"), video.events);
    }
}
