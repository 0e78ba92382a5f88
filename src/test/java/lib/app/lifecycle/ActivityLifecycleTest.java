/*
 * Checks that an ad cache follows the lifecycle of the activity it was built for: it records
 * nothing while the activity is only created, loads on resume, resets on pause, reloads on the
 * next resume and releases its item on destroy, leaving no scheduled task. It also checks that
 * AdsManager rejects a finishing activity.
 */
package lib.app.lifecycle;

import android.app.Activity;
import android.os.Looper;

import com.zenletia.internal.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import ads.cache.AdPurpose;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import testing.TestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest {

    @Test
    public void cacheFollowsItsActivity() throws Exception {
        // This activity is started and resumed by TestHost, and is kept only to be finished at the
        // end.
        Activity finishing = TestHost.start("{\"admob\": {\"enabled\": true,"
                + " \"2_interstitial_g_1\": \"x\"}}");
        // Created but not started, so the cache built on it must record nothing until resume.
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).create();
        TestHost.Recorder r = new TestHost.Recorder();
        InterstitialAdCache cache = new InterstitialAdCache.Builder()
                .setPurpose(new AdPurpose("2", "p", true))
                .setActivity(c.get()).setListener(r).build();
        TestHost.idle();
        assertEquals(0, r.events.size());

        c.start().resume();
        TestHost.idle();
        // After pause the group and slot go to NONE, yet taking the item still yields the loaded
        // ad, reported as "item x READY" and then "taken x".
        c.pause();
        cache.getGroup(0).getItem();
        TestHost.idle();
        assertEquals(Arrays.asList("group g LOADING", "slot x LOADING", "group g READY",
                "slot x READY", "group g NONE", "slot x NONE", "item x READY", "taken x"), r.events);

        // Cleared so the events of the second resume are checked on their own.
        r.events.clear();
        c.resume();
        TestHost.idle();
        c.pause().stop().destroy();
        TestHost.idle();
        assertEquals(Arrays.asList("group g LOADING", "slot x LOADING", "group g READY",
                "slot x READY", "item x RELEASED"), r.events);
        // Destroy leaves no group and nothing scheduled on the main looper.
        assertEquals(0, cache.getGroupCount());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // Once finish() is called, getActivityHelper throws IllegalStateException for that
        // activity.
        finishing.finish();
        assertThrows(IllegalStateException.class,
                () -> AdsManager.getInstance().getActivityHelper(finishing));
    }
}
