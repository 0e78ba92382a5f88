/*
 * Starts the SDK with a JSON config that enables two channels, builds five caches on one
 * Robolectric activity, then shows every ready item and prints what happens. Printer listens both
 * to the caches and to each shown ad. The order of steps matters: the statistics address property
 * is set before SdkManager.init, the main looper is drained after the caches are built so that
 * load results arrive, and the final loop waits until the statistics server has received one line
 * per shown ad.
 */
package example;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdsSdkLib;
import com.zenletia.internal.sdk.base.SdkManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.cache.AdCache;
import ads.cache.AdController;
import ads.cache.AdFailure;
import ads.cache.AdGroup;
import ads.cache.AdItem;
import ads.cache.AdPurpose;
import ads.cache.AdSlot;
import ads.cache.AdViewProvider;
import app.ads.facebook.FacebookSdkLib;
import app.ads.mediation.core.banner.BannerAdContext;
import app.ads.mediation.core.interstitial.InterstitialAdCache;
import app.ads.mediation.core.nativead.NativeAdCache;
import app.ads.mediation.core.rewarded.RewardedAdCache;
import lib.core.sdk.util.common.ConfigNode;
import statistics.StatisticsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host app's part, run under Robolectric: start the SDK, build one cache per format on an
 * activity, show the ads as they become ready and print what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    /**
     * Keys under a channel follow page_adType_group_sort, with the unit id as the value, so
     * "1_banner_fb_1" is purpose code 1, ad name banner, group fb and sort 1; purpose code 5 has a
     * unit only under s_2.
     */
    static final String CONFIG = "{"
            + "\"s_2\": {\"enabled\": true, \"1_banner_fb_1\": \"fb-banner\","
            + " \"2_interstitial_fb_1\": \"fb-interstitial\", \"3_video_fb_1\": \"fb-video\","
            + " \"4_native_fb_1\": \"fb-native\", \"5_banner_fb_1\": \"fb-wide-banner\"},"
            + "\"admob\": {\"enabled\": true, \"1_banner_gg_1\": \"ca-banner\","
            + " \"2_interstitial_gg_1\": \"ca-interstitial\", \"3_video_gg_1\": \"ca-video\","
            + " \"4_native_gg_1\": \"ca-native\"},"
            + "\"cache_time\": {\"1_banner\": 60}"
            + "}";

    @Test
    public void run() throws Exception {
        StatisticsServer server = StatisticsServer.start();
        // This must run before anything loads SdkConstants, which reads the property once, when
        // the class is loaded.
        System.setProperty("sdk.tit.url", server.getUrl());
        // init registers activity tracking and runs onPreInit for every library, then onInit, each
        // library after the ones it names as dependencies.
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(),
                new ConfigNode(new JSONObject(CONFIG)),
                new AdsSdkLib(), new FacebookSdkLib(), new AdmobSdkLib());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(layout);

        Printer printer = new Printer();
        AdCache[] caches = {
                new BannerAdContext.Builder().setWidth(320).setHeight(50)
                        .setPurpose(new AdPurpose("1", "home_banner", true))
                        .setActivity(activity).setListener(printer).build(),
                new BannerAdContext.Builder().setWidth(-5).setHeight(50)
                        .setPurpose(new AdPurpose("5", "bad_banner", false))
                        .setActivity(activity).setListener(printer).build(),
                new InterstitialAdCache.Builder()
                        .setPurpose(new AdPurpose("2", "level_end", true))
                        .setActivity(activity).setListener(printer).build(),
                new RewardedAdCache.Builder()
                        .setPurpose(new AdPurpose("3", "extra_life", true))
                        .setActivity(activity).setListener(printer).build(),
                new NativeAdCache.Builder()
                        .setPurpose(new AdPurpose("4", "p_y_p_2", true))
                        .setActivity(activity).setListener(printer).build(),
        };
        // Runs everything queued on the main looper, so that load results posted there have
        // reached the slots before the groups are read.
        shadowOf(Looper.getMainLooper()).idle();

        int shown = 0;
        for (AdCache cache : caches) {
            for (int i = 0; i < cache.getGroupCount(); ++i) {
                AdGroup group = cache.getGroup(i);
                AdItem item = group.getItem();
                // getItem returns null when none of the group's slots is READY, for example when
                // every load failed.
                if (item == null) {
                    continue;
                }
                AdController ad = item.getData();
                // Banner and native ads provide a view that has to be in the layout; full-screen
                // ads provide none.
                if (ad instanceof AdViewProvider) {
                    layout.addView(((AdViewProvider) ad).getView());
                }
                // show makes the item the ad's listener, and the item forwards each event to the
                // printer after it has recorded its new state.
                item.show(printer);
                shown++;
                // Lets the show callbacks queued on the main looper run before the next item is
                // taken.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        // Impressions reach the statistics stand-in over HTTP, once the advertising id is known.
        for (int received = 0; received < shown; ) {
            // Impressions wait for the advertising id, which is delivered through the main looper,
            // so the looper is drained on every pass.
            shadowOf(Looper.getMainLooper()).idle();
            // takeLine returns null when no line has come in; each line that does arrive counts as
            // one received impression.
            if (server.takeLine(50) != null) {
                received++;
            }
        }
        // The child count includes only the views of ads that provide one.
        System.out.println("example: " + shown + " ads shown, " + layout.getChildCount()
                + " views in the layout");
        server.stop();
    }

    /**
     * One object serves as the listener for the caches and for every shown ad.
     */
    static final class Printer implements AdCache.CacheListener, AdController.AdListener2 {
        @Override
        public void onItemChanged(AdItem item) {
            System.out.println("item taken: " + item.getData().getSlot().getData());
        }

        @Override
        public void onGroupChanged(AdGroup group, AdGroup.AdGroupState from) {
        }

        @Override
        public void onItemStateChanged(AdItem item, AdItem.AdItemState from) {
            System.out.println("item " + item.getData().getSlot().getData() + ": " + from + " -> "
                    + item.getState());
        }

        @Override
        public void onSlotStateChanged(AdSlot slot, AdSlot.SlotState from) {
            if (slot.getState() == AdSlot.SlotState.READY) {
                System.out.println("loaded: " + slot.getData());
            } else if (slot.getState() == AdSlot.SlotState.FAILED) {
                // lastError holds whatever the channel passed to the load callback's onError.
                AdFailure failure = (AdFailure) slot.getLastError();
                System.out.println("failed: " + slot.getData() + " code " + failure.getCode() + " "
                        + failure.getMessage());
            }
        }

        @Override
        public void onError(Throwable t, String msg) {
            System.out.println("show error: " + msg);
        }

        @Override
        public void onLoaded() {
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onClicked() {
        }
    }
}
