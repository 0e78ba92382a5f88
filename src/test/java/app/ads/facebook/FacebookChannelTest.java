/*
 * Robolectric tests of channel ad behaviour through the cache API. start writes a config with one
 * s_2 unit per id. cache builds a cache filtered by params to one group and lets it load. shown
 * does both, then shows the group's item with the shared Recorder. The tests check banner sizing
 * and the code 7 failure for negative sizes. They also check the interstitial and rewarded event
 * orders, a show failure that leaves the slot alone, and native rendering and clicks.
 */
package app.ads.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import ads.cache.*;
import app.ads.mediation.core.banner.BannerAdContext;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import app.ads.mediation.core.nativead.NativeAdCache;
import app.ads.mediation.core.rewarded.RewardedAdBase;
import app.ads.mediation.core.rewarded.RewardedAdCache;
import testing.TestHost;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FacebookChannelTest {
    /**
     * Shared by the helpers and the assertions, so both use one event list.
     */
    final TestHost.Recorder r = new TestHost.Recorder();
    Activity a;

    /** Starts the SDK with one s_2 unit "<key>_<id>_1" = id per id (the id is also its group). */
    void start(String key, String... ids) throws Exception {
        String c = "{\"s_2\":{\"enabled\":true";
        // For key 1_banner and id b1 this appends "1_banner_b1_1":"b1", so each id is a group
        // holding one unit with sort 1.
        for (String id : ids) c += ",\"" + key + "_" + id + "_1\":\"" + id + "\"";
        a = TestHost.start(c + "}}");
    }

    /** Builds a cache of the one group on the activity and lets it load. */
    AdCache cache(AdCache.CacheBuilder b, String key, String group, AdCache.CacheListener l) {
        // The purpose code is the key's first character, for example 1 for 1_banner.
        AdCache c = b.setPurpose(new AdPurpose(key.substring(0, 1), "p_y_p_2", false)).setActivity(a)
                .setListener(l).setParams(Collections.singletonMap(group, "")).build();
        TestHost.idle();
        return c;
    }

    AdItem shown(AdCache.CacheBuilder b, String key, String id) throws Exception {
        start(key, id);
        AdItem i = cache(b, key, id, r).getGroup(0).getItem();
        // Load events are cleared so callers compare only what show produced.
        r.events.clear();
        i.show(r);
        TestHost.idle();
        return i;
    }

    static BannerAdContext.Builder banner(int w, int h) {
        return new BannerAdContext.Builder().setWidth(w).setHeight(h);
    }

    int height(int w, int h, String group) {
        AdCache c = cache(banner(w, h), "1_banner", group, r);
        // Reads the minimum height of the loaded item's view, the value the sizing tests compare.
        return ((AdViewProvider) c.getGroup(0).getItem().getData()).getView().getMinimumHeight();
    }

    @Test
    public void bannerLoadsInTheSizeOfTheCacheAndShows() throws Exception {
        AdItem i = shown(banner(300, 250), "1_banner", "b1");
        View v = ((AdViewProvider) i.getData()).getView();
        // Expected height is 250 converted with the display density and rounded.
        assertEquals(Math.round(250 * v.getResources().getDisplayMetrics().density), v.getMinimumHeight());
        // Only show events appear, because shown cleared the load events.
        assertEquals(Arrays.asList("item b1 SHOWN", "loaded"), r.events);
    }

    @Test
    public void bannerSizeRuleForZeroAndMinusOne() throws Exception {
        // Four ids give four groups, so each size case loads through its own cache.
        start("1_banner", "z", "h", "m", "w");
        // density 1 (160 dpi): width 0 (checked before height 0) -> 50, height 0 -> 250, -1 -> 50, ratio -> 90
        assertEquals(50, height(0, 0, "z"));
        assertEquals(250, height(320, 0, "h"));
        assertEquals(50, height(-1, 250, "m"));
        assertEquals(90, height(320, 90, "w"));
    }

    @Test
    public void invalidBannerSizeFailsWithCode7() throws Exception {
        start("1_banner", "bad");
        // A negative width and a negative height other than -1 both fail the same way.
        for (int[] wh : new int[][]{{-5, 50}, {320, -5}}) {
            TestHost.Recorder l = new TestHost.Recorder();
            // A fresh Recorder per case keeps the two cases' events apart.
            cache(banner(wh[0], wh[1]), "1_banner", "bad", l);
            assertEquals(Arrays.asList("group bad LOADING", "slot bad LOADING",
                    "group bad FAILED", "slot bad FAILED", "code 7/0"), l.events);
        }
    }

    @Test
    public void interstitialLoadedOnDisplayFinishedOnDismissal() throws Exception {
        shown(new InterstitialAdCache.Builder(), "2_interstitial", "i1");
        assertEquals(Arrays.asList("item i1 SHOWN", "loaded", "item i1 FINISHED", "finished"), r.events);
    }

    @Test
    public void rewardedVideoRewardsOnCompletionAndFinishesOnClose() throws Exception {
        AdItem i = shown(new RewardedAdCache.Builder(), "3_video", "v1");
        // The item's RewardedAdBase data has its rewarded flag set after the show.
        assertTrue(((RewardedAdBase) i.getData()).rewarded);
        assertEquals(Arrays.asList("item v1 SHOWN", "loaded", "item v1 FINISHED", "finished"), r.events);
    }

    @Test
    public void showFailureFailsTheItemButLeavesItsSlotAlone() throws Exception {
        start("3_video", "v2");
        AdItem i = cache(new RewardedAdCache.Builder(), "3_video", "v2", r).getGroup(0).getItem();
        // The activity is finished before show, which makes the show fail.
        a.finish();
        r.events.clear();
        i.show(r);
        TestHost.idle();
        assertEquals(Arrays.asList("item v2 FAILED", "error"), r.events);
        // After the failed show the slot's state is NONE, so the failure is reported on the item
        // only.
        assertEquals(AdSlot.SlotState.NONE, i.getData().getSlot().getState());
    }

    @Test
    public void nativeAdIsRenderedThroughItsRenderer() throws Exception {
        AdItem i = shown(new NativeAdCache.Builder(), "4_native", "n1");
        View v = ((AdViewProvider) i.getData()).getView();
        String s = "";
        // Joins the title, body and install texts with commas, in that order.
        for (int id : new int[]{ViewIds.zenletia_title, ViewIds.zenletia_body, ViewIds.zenletia_install}) {
            s += ((TextView) v.findViewById(id)).getText() + ",";
        }
        assertEquals("Title n1,Body n1,Install,", s);
        // The rating must equal 4.5 exactly, with zero tolerance.
        assertEquals(4.5f, ((RatingBar) v.findViewById(ViewIds.zenletia_stars)).getRating(), 0);
        // A click on the install view must be reported as "clicked" after the show events.
        v.findViewById(ViewIds.zenletia_install).performClick();
        assertEquals(Arrays.asList("item n1 SHOWN", "loaded", "clicked"), r.events);
    }
}
