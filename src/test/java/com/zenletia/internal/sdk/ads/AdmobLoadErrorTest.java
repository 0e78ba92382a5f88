package com.zenletia.internal.sdk.ads;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.cache.*;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import testing.TestHost;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdmobLoadErrorTest {

    @Test
    public void admobLoadErrorIsCode6WithTheAdmobCode() throws Exception {
        Activity a = TestHost.start("{\"admob\":{\"enabled\":true}}");
        // Config parsing skips empty unit ids, so the unit is added directly.
        AdsManager.getInstance().addUnit(new AdConfig("admob", "2", "interstitial", "x", 1, ""));
        final AdSlot[] slot = new AdSlot[1];
        new InterstitialAdCache.Builder().setPurpose(new AdPurpose("2", "p", false)).setActivity(a)
                .setListener(new AdCache.CacheListener() {
                    public void onItemChanged(AdItem i) {
                    }

                    public void onGroupChanged(AdGroup g, AdGroup.AdGroupState f) {
                    }

                    public void onItemStateChanged(AdItem i, AdItem.AdItemState f) {
                    }

                    public void onSlotStateChanged(AdSlot s, AdSlot.SlotState f) {
                        slot[0] = s;
                    }
                }).build();
        TestHost.idle();
        AdFailure f = (AdFailure) slot[0].getLastError();
        assertEquals(AdSlot.SlotState.FAILED, slot[0].getState());
        assertEquals(6, f.getCode());
        assertEquals(1, f.getNativeCode());
    }
}
