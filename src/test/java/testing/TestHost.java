/*
 * Shared test setup: a statistics server started once per JVM, with its URL published as the
 * sdk.tit.url system property; start(), which initialises SdkManager with a JSON config and the
 * ads, Facebook and Admob libraries and returns a set-up activity; idle(), which runs the main
 * looper; and Recorder, which turns cache and ad callbacks into strings. Tests call start, build
 * caches, then idle before asserting, since loads and callbacks are posted to the main looper.
 */
package testing;

import android.app.Activity;
import android.os.Looper;

import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdsSdkLib;
import com.zenletia.internal.sdk.base.SdkManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.cache.AdCache;
import ads.cache.AdController;
import ads.cache.AdFailure;
import ads.cache.AdGroup;
import ads.cache.AdItem;
import ads.cache.AdSlot;
import app.ads.facebook.FacebookSdkLib;
import lib.core.sdk.util.common.ConfigNode;
import statistics.StatisticsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host app's part for tests: the SDK started with a config, an activity, and a recorder of
 * what a cache and a shown item report.
 */
public final class TestHost {
    /**
     * One statistics stand-in per JVM: its address is read once, when the SDK first sends.
     */
    public static final StatisticsServer SERVER;

    static {
        try {
            // A static initializer cannot throw checked exceptions, so a failed server start is
            // rethrown unchecked and fails class initialisation.
            SERVER = StatisticsServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Set only after the server is running, so the property holds its real URL.
        System.setProperty("sdk.tit.url", SERVER.getUrl());
    }

    private TestHost() {
    }

    /**
     * Starts the SDK with the ads, Facebook and Admob libraries and returns a resumed activity.
     */
    public static Activity start(String config) throws Exception {
        // The config string is parsed into a ConfigNode; invalid JSON throws JSONException from
        // the JSONObject constructor.
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(),
                new ConfigNode(new JSONObject(config)),
                new AdsSdkLib(), new FacebookSdkLib(), new AdmobSdkLib());
        // setup() takes the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void idle() {
        // Runs every main-looper task that is due, including the tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each callback appends one line, e.g. "group g READY", or "slot x FAILED" followed by "code
     * 6/1".
     */
    public static final class Recorder implements AdCache.CacheListener, AdController.AdListener2 {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onItemChanged(AdItem item) {
            // Logs the unit id of the item's slot, so the item must hold data with a slot.
            events.add("taken " + item.getData().getSlot().getData().getId());
        }

        @Override
        public void onGroupChanged(AdGroup group, AdGroup.AdGroupState from) {
            events.add("group " + group.getKey() + " " + group.getState());
        }

        @Override
        public void onItemStateChanged(AdItem item, AdItem.AdItemState from) {
            events.add("item " + item.getData().getSlot().getData().getId() + " " + item.getState());
        }

        @Override
        public void onSlotStateChanged(AdSlot slot, AdSlot.SlotState from) {
            events.add("slot " + slot.getData().getId() + " " + slot.getState());
            // Only a failed slot adds a code line, holding getCode and getNativeCode; the cast
            // needs the last error to be an AdFailure.
            if (slot.getState() == AdSlot.SlotState.FAILED) {
                AdFailure f = (AdFailure) slot.getLastError();
                events.add("code " + f.getCode() + "/" + f.getNativeCode());
            }
        }

        @Override
        public void onError(Throwable t, String msg) {
            // Only the fact of an error is kept; the throwable and message are dropped.
            events.add("error");
        }

        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onFinished() {
            events.add("finished");
        }

        @Override
        public void onClicked() {
            events.add("clicked");
        }
    }
}
