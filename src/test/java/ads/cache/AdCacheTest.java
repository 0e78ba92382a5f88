/*
 * Robolectric tests of the ad cache, driven through TestHost. Each test starts the SDK with a JSON
 * config whose s_2 node maps units named <code>_<format>_<group>_<sort> to ad ids. It then builds
 * a cache for one purpose code, idles the main looper and compares the event strings a Recorder
 * heard. The tests cover grouping and load order, handing out and showing an item, timed reloads
 * and retries, filtering groups by params, and presenter binding.
 */
package ads.cache;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.ads.mediation.core.banner.BannerAdContext;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import testing.TestHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    /**
     * a_1 and a_2 share group a, and the video unit has code 3, so the code-2 interstitial cache
     * holds one group. The expected events list slots in sort order, a1 before a2, each time after
     * the group's own event.
     */
    @Test
    public void groupsUnitsByKeySortedBySortAndLoadsThem() throws Exception {
        Activity activity = TestHost.start("{\"s_2\": {\"enabled\": true,"
                + " \"2_interstitial_a_2\": \"a2\", \"2_interstitial_a_1\": \"a1\","
                + " \"3_video_a_1\": \"v1\"}}");
        TestHost.Recorder recorder = new TestHost.Recorder();
        InterstitialAdCache cache = new InterstitialAdCache.Builder()
                .setPurpose(new AdPurpose("2", "level_end", true))
                .setActivity(activity).setListener(recorder).build();
        // Loads complete only when the looper runs, so the test idles before asserting.
        TestHost.idle();

        assertEquals(1, cache.getGroupCount());
        assertEquals(Arrays.asList(
                "group a LOADING", "slot a1 LOADING", "slot a2 LOADING",
                "group a READY", "slot a1 READY", "slot a2 READY"), recorder.events);
    }

    /**
     * Builds an interstitial cache for one purpose code, so a single config can feed caches for
     * several codes.
     */
    private static InterstitialAdCache inCache(Activity a, String code, AdCache.CacheListener l) {
        return new InterstitialAdCache.Builder().setPurpose(new AdPurpose(code, "p", true))
                .setActivity(a).setListener(l).build();
    }

    @Test
    public void getItemHandsOutBestReadyAdAndItsShowIsReported() throws Exception {
        Activity activity = TestHost.start("{\"s_2\": {\"enabled\": true,"
                + " \"2_interstitial_g_2\": \"i2\", \"2_interstitial_g_1\": \"i1\"}}");
        TestHost.Recorder r = new TestHost.Recorder();
        AdGroup group = inCache(activity, "2", r).getGroup(0);
        TestHost.idle();
        // Load events are dropped so that only events from getItem and show are compared.
        r.events.clear();

        AdItem item = group.getItem();
        // Before showing, a second getItem returns the same item.
        assertSame(item, group.getItem());
        item.show(r);
        TestHost.idle();
        // i1 is handed out, not i2, as it has sort 1. Its slot drops to NONE and loads again while
        // the item is shown and finished.
        assertEquals(asList("slot i1 NONE", "slot i1 LOADING", "item i1 READY", "taken i1",
                "slot i1 READY", "item i1 SHOWN", "loaded", "item i1 FINISHED", "finished"),
                r.events);
        // Polls the test server up to 200 times and idles the looper between tries, because the
        // show report reaches the server asynchronously.
        String line = null;
        for (int i = 0; i < 200 && line == null; i++) {
            TestHost.idle();
            line = TestHost.SERVER.takeLine(50);
        }
        // The line doubles as the failure message when the ad id is missing.
        assertTrue(line, line.contains(" ad_id=i1 "));
    }

    /**
     * cache_time gives 2_interstitial the value 200, and the test expects the ready slot to reload
     * after exactly 200,000 ms. Unit f1, under code 9, fails at time 0, and its retry is expected
     * at 300,000 ms, which is five minutes.
     */
    @Test
    public void readySlotReloadsAfterCacheTimeAndFailedSlotRetriesAfterFiveMinutes()
            throws Exception {
        Activity activity = TestHost.start("{\"s_2\": {\"enabled\": true,"
                + " \"2_interstitial_t_1\": \"t1\", \"9_interstitial_f_1\": \"f1\"},"
                + " \"cache_time\": {\"2_interstitial\": 200}}");
        TestHost.Recorder c = new TestHost.Recorder();
        inCache(activity, "2", c);
        inCache(activity, "9", c);
        TestHost.idle();
        assertEquals(asList("group t LOADING", "slot t1 LOADING",
                "group f LOADING", "slot f1 LOADING", "group f FAILED", "slot f1 FAILED", "code 5/0",
                "group t READY", "slot t1 READY"), c.events);

        // Silence 1 ms before 200,000 ms.
        after(199_999, c);
        // At exactly 200,000 ms the ready slot resets to NONE, loads again and becomes ready.
        after(1, c, "group t NONE", "slot t1 NONE", "group t LOADING", "slot t1 LOADING",
                "group t READY", "slot t1 READY");
        // The clock stands at 200,000 ms. The next 99,999 ms pass in silence, and the following 1
        // ms reaches 300,000 ms, when f1 retries and fails again.
        after(99_999, c);
        after(1, c, "group f LOADING", "slot f1 LOADING", "group f FAILED", "slot f1 FAILED",
                "code 5/0");
    }

    /** Advances the clock by ms and checks what the recorder heard meanwhile. */
    private static void after(long ms, TestHost.Recorder r, String... heard) {
        // Cleared first so events from earlier steps are not counted.
        r.events.clear();
        // idleFor advances the paused main looper's clock and runs every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertEquals(asList(heard), r.events);
    }

    /**
     * Of the two configured groups, a params map holding only key b keeps group b alone.
     */
    @Test
    public void paramsKeepOnlyTheirGroups() throws Exception {
        Activity activity = TestHost.start("{\"s_2\": {\"enabled\": true,"
                + " \"2_interstitial_a_1\": \"pa\", \"2_interstitial_b_1\": \"pb\"}}");
        AdCache cache = new InterstitialAdCache.Builder().setPurpose(new AdPurpose("2", "p", true))
                .setActivity(activity).setParams(Collections.singletonMap("b", "")).build();
        // No idle is needed, as groups exist as soon as build returns.
        assertEquals(1, cache.getGroupCount());
        assertEquals("b", cache.getGroup(0).getKey());
    }

    /**
     * attach after onAppear binds at once but does not show, since the view is not yet in a
     * window. Once the view is set as content and the looper idles, the dismiss and appear cycle
     * ends with one bind and one show.
     */
    @Test
    public void presenterBindsOnAttachAndShowsWhenItsViewIsInTheWindow() throws Exception {
        Activity activity = TestHost.start("{\"s_2\": {\"enabled\": true,"
                + " \"1_banner_b_1\": \"b1\"}}");
        AdGroup group = new BannerAdContext.Builder().setPurpose(new AdPurpose("1", "p", true))
                .setActivity(activity).build().getGroup(0);
        TestHost.idle();
        final StringBuilder seen = new StringBuilder();
        AdPresenter<AdController> p = new AdPresenter<AdController>() {
            protected void onBind() {
                seen.append("bind ");
            }

            protected void onShow() {
                seen.append("show ");
            }
        };
        p.onAppear();
        p.attach(group.getItem().getData(), null);
        assertEquals("bind ", seen.toString());
        activity.setContentView(p.getView());
        TestHost.idle();
        p.onDismiss();
        p.onAppear();
        assertEquals("bind show ", seen.toString());
    }
}
