/*
 * Exercises the Admob channel end to end: native ad views and their optional rows, banner,
 * interstitial and rewarded loading and showing, and the logging of SDK initialisation. The
 * helpers start the SDK with a set of admob units, build a cache for a purpose code with the
 * shared recorder and idle the looper, and read the visibility of the native layout's rows.
 */
package com.zenletia.sdk.admob;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import ads.cache.AdCache;
import ads.cache.AdItem;
import ads.cache.AdPurpose;
import app.ads.mediation.core.banner.BannerAdContext;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import app.ads.mediation.core.nativead.NativeAdCache;
import app.ads.mediation.core.rewarded.RewardedAdBase;
import app.ads.mediation.core.rewarded.RewardedAdCache;
import testing.TestHost;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdmobChannelTest {
    /**
     * Shared by every cache the tests build, so its events mix all of them; the show events of the
     * banner test go to a separate recorder.
     */
    final TestHost.Recorder r = new TestHost.Recorder();

    /** Starts the SDK with the given admob units. */
    static Activity start(String units) throws Exception {
        return TestHost.start("{\"admob\":{\"enabled\":true," + units + "}}");
    }

    AdCache cache(Activity a, AdCache.CacheBuilder b, int code) {
        // The code becomes the purpose's first field, so code 4 selects units keyed 4_native_...;
        // the second field is the same for every cache.
        AdCache c = b.setPurpose(new AdPurpose("" + code, "p_y_p_2", false)).setActivity(a).setListener(r).build();
        // Idles so the cache's loads have finished before it is returned.
        TestHost.idle();
        return c;
    }

    /** Visibility of the icon, body, rating, store and bottom rows: V or G. */
    static String rows(View v) {
        // One letter per row in the order listed, e.g. "VGVVV" means only the body row is gone.
        String s = "";
        for (int id : new int[]{R.id.zenletia_icon, R.id.zenletia_body, R.id.zenletia_stars,
                R.id.zenletia_store, R.id.zenletia_bottom}) {
            s += v.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G";
        }
        return s;
    }

    @Test
    public void nativeAdRowsFollowItsAssets() throws Exception {
        // Two native groups with units n1 and n2; group 0 is shown, and group 1 is used for the
        // bare ad below.
        AdCache c = cache(start("\"4_native_a_1\":\"n1\",\"4_native_b_1\":\"n2\""), new NativeAdCache.Builder(), 4);
        AdItem i = c.getGroup(0).getItem();
        i.show(r);
        NativeAdContext full = (NativeAdContext) i.getData();
        View v = full.getView();
        // The headline carries the unit id, so "Title n1" proves the view shows the ad loaded from
        // n1.
        assertEquals("Title n1", ((TextView) v.findViewById(R.id.zenletia_title)).getText().toString());
        assertSame(full.getNativeAd(), ((UnifiedNativeAdView) v).getNativeAd());
        assertEquals("VVVVV", rows(v));
        // An ad with no icon, body, rating or store, with video content.
        NativeAdContext bare = (NativeAdContext) c.getGroup(1).getItem().getData();
        bare.nativeAd = new UnifiedNativeAd("h", null, "i", null, null, null, true);
        // Each row hides once its asset is missing.
        assertEquals("GGGGG", rows(bare.getView()));
        // Video content makes the view register lifecycle callbacks on the ad's video controller.
        assertNotNull(bare.nativeAd.getVideoController().getVideoLifecycleCallbacks());
    }

    @Test
    public void bannerInterstitialAndVideoLoadAndShow() throws Exception {
        Activity a = start("\"1_banner_g_1\":\"b\",\"2_interstitial_g_1\":\"i\",\"3_video_g_1\":\"v\"");
        // Builders for purpose codes 1, 2 and 3 in order (k + 1), matching the banner,
        // interstitial and video unit keys above.
        AdCache.CacheBuilder[] bs = {new BannerAdContext.Builder(), new InterstitialAdCache.Builder(),
                new RewardedAdCache.Builder()};
        TestHost.Recorder shown = new TestHost.Recorder();
        AdItem i = null;
        // Loads and shows each ad in turn; the expected events are loaded for the banner, then
        // loaded and finished for the interstitial and again for the video.
        for (int k = 0; k < 3; k++) {
            i = cache(a, bs[k], k + 1).getGroup(0).getItem();
            i.show(shown);
            TestHost.idle();
        }
        assertEquals(Arrays.asList("loaded", "loaded", "finished", "loaded", "finished"), shown.events);
        // After the loop i is the rewarded item, whose data must record that the reward was
        // granted.
        assertTrue(((RewardedAdBase) i.getData()).rewarded);
    }

    @Test
    public void initCompletionIsLogged() throws Exception {
        // An empty config still starts the Admob library, whose pre-init logs its completion under
        // the AdmobSdkLib tag.
        TestHost.start("{}");
        TestHost.idle();
        String s = "";
        // Joins every message with "|" so a failed assertion prints all the log lines.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("AdmobSdkLib")) s += l.msg + "|";
        assertTrue(s, s.contains("onPreInit: onInitializationComplete"));
    }
}
