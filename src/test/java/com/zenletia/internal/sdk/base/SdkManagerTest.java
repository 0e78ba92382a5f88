/*
 * Checks SdkManager start-up: that libraries are pre-initialised and initialised in dependency
 * order, that only well-formed units of enabled channels are registered, and that the user's
 * no-ads setting fails a request. The inner Lib appends its lifecycle calls to the shared calls
 * list, which the first test compares in full.
 */
package com.zenletia.internal.sdk.base;

import android.content.Context;

import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdsManager;
import com.zenletia.internal.sdk.ads.AdsSdkLib;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.cache.AdGroup;
import ads.cache.AdPurpose;
import app.ads.facebook.FacebookSdkLib;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import lib.core.sdk.util.common.ConfigNode;
import testing.TestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    final List<String> calls = new ArrayList<>();

    /**
     * A library with a name and one dependency given by name, which logs its pre-init and init
     * calls as "pre <name>" and "init <name>".
     */
    class Lib extends BaseSdkLib {
        final String name;

        Lib(String name, String dependency) {
            super("1");
            this.name = name;
            addDependency(dependency);
        }

        public String getName() { return name; }

        public void onPreInit(Context c) { calls.add("pre " + name); }

        public void onInit(Context c) { calls.add("init " + name); }
    }

    @Test
    public void startOrdersLibsAndKeepsWellFormedUnitsOfEnabledChannels() throws Exception {
        // Only 2_interstitial_g_1 may survive: the other admob keys lack an index, have a
        // non-numeric index, an empty type or an empty id, and the s_2 channel is disabled. The
        // libraries are passed out of dependency order, since p needs q and q needs admob.
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(),
                new ConfigNode(new JSONObject("{\"admob\": {\"enabled\": true,"
                        + " \"2_interstitial_g_1\": \"m1\", \"2_interstitial_g\": \"b1\","
                        + " \"2_interstitial_g_x\": \"b2\", \"2__g_1\": \"b3\","
                        + " \"2_interstitial_g_2\": \"\"},"
                        + " \"s_2\": {\"enabled\": false, \"2_interstitial_g_1\": \"f1\"}}")),
                new Lib("p", "q"), new AdmobSdkLib(), new FacebookSdkLib(),
                new Lib("q", "admob"), new AdsSdkLib());

        // q precedes p in both phases, and both pre calls come before either init call.
        assertEquals(Arrays.asList("pre q", "pre p", "init q", "init p"), calls);
        assertEquals(1, AdsManager.getInstance().findUnits(null, null, null).size());
        assertEquals("m1", AdsManager.getInstance().findUnits(null, null, null).get(0).getId());
    }

    @Test
    public void noAdsSettingFailsTheRequest() throws Exception {
        // Set before the cache is built; with user.noAds true the load must fail with code 8.
        RuntimeEnvironment.getApplication().getSharedPreferences(SdkManager.SETTINGS, 0).edit()
                .putBoolean("user.noAds", true).commit();
        TestHost.Recorder r = new TestHost.Recorder();
        AdGroup g = new InterstitialAdCache.Builder().setPurpose(new AdPurpose("2", "n", true))
                .setActivity(TestHost.start("{\"admob\": {\"enabled\": true,"
                        + " \"2_interstitial_n_1\": \"n1\"}}"))
                .setListener(r).build().getGroup(0);
        TestHost.idle();

        assertEquals(Arrays.asList("group n LOADING", "slot n1 LOADING", "group n FAILED",
                "slot n1 FAILED", "code 8/0"), r.events);
        // A group whose load failed hands out no item.
        assertNull(g.getItem());
    }
}
