/*
 * Starts the given libraries in dependency order and keeps the state they share: the application,
 * the config, settings backed by SharedPreferences, and the advertising id. init must run before
 * getSetting or requestGaid, because both use the stored application. The advertising id is
 * fetched on a background thread; requests made while a fetch is running queue up and are answered
 * together on the main thread.
 */
package com.zenletia.internal.sdk.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.app.lifecycle.ActivityLifecycleManager;
import lib.core.sdk.util.common.ConfigNode;

/**
 * Starts the SDK libraries and holds what they share: the application, the config, the settings
 * and the advertising id.
 */
public class SdkManager {

    /** Name of the SharedPreferences file that holds the settings. */
    public static final String SETTINGS = "sdk_settings";

    private static SdkManager instance;

    private Application application;
    private ConfigNode config;
    /**
     * Written on the main thread and read by getGaid from any thread without taking the lock.
     */
    private volatile String gaid;
    private final List<GaidListener> gaidListeners = new ArrayList<>();
    /**
     * Every listener answer is either posted through this handler or runs inside a task that it
     * posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SdkManager() { }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public interface GaidListener {
        void onGaidReady(String gaid);
    }

    /**
     * One setting, read from SharedPreferences on each call.
     */
    public static final class Setting {

        private final SharedPreferences prefs;
        private final String name;

        Setting(SharedPreferences prefs, String name) {
            this.prefs = prefs;
            this.name = name;
        }

        public String getString(String def) {
            return prefs.getString(name, def);
        }

        public int getInt(int def) {
            return prefs.getInt(name, def);
        }

        public boolean getBoolean(boolean def) {
            return prefs.getBoolean(name, def);
        }
    }

    /**
     * Registers activity tracking, then calls onPreInit on every library and then onInit, each
     * library after those it depends on.
     */
    public void init(Application application, ConfigNode config, BaseSdkLib... libs) {
        this.application = application;
        this.config = config;
        application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());

        // With duplicate names, the map keeps the last library, but ordering goes by name, so only
        // the library of that name that is reached first gets started.
        Map<String, BaseSdkLib> byName = new LinkedHashMap<>();
        for (BaseSdkLib lib : libs) {
            byName.put(lib.getName(), lib);
        }
        List<BaseSdkLib> ordered = new ArrayList<>();
        Set<String> visited = new HashSet<>();
        for (BaseSdkLib lib : libs) {
            addAfterDependencies(lib, byName, visited, ordered);
        }

        for (BaseSdkLib lib : ordered) {
            lib.onPreInit(application);
        }
        for (BaseSdkLib lib : ordered) {
            lib.onInit(application);
        }
    }

    private void addAfterDependencies(BaseSdkLib lib, Map<String, BaseSdkLib> byName,
                                      Set<String> visited, List<BaseSdkLib> ordered) {
        // Marking a library before recursing keeps a dependency cycle from looping forever; a
        // dependency that is not among the given libraries is skipped.
        if (!visited.add(lib.getName())) {
            return;
        }
        for (String dependency : lib.dependencies) {
            BaseSdkLib other = byName.get(dependency);
            if (other != null) {
                addAfterDependencies(other, byName, visited, ordered);
            }
        }
        // Each library is added after its dependencies: passing B and then A, where B depends on
        // A's name, gives the order A, B.
        ordered.add(lib);
    }

    public ConfigNode getConfig() {
        return config;
    }

    public Setting getSetting(String name) {
        // A new Setting is made on each call, and it reads SharedPreferences when asked, so later
        // writes are seen.
        return new Setting(application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE), name);
    }

    /**
     * Null until the advertising id is known.
     */
    public String getGaid() {
        return gaid;
    }

    /**
     * Answers on the main thread. Requests made while the id is being fetched share that fetch.
     */
    public void requestGaid(final GaidListener listener) {
        synchronized (gaidListeners) {
            // Only the first waiter starts a fetch; later waiters join the same list.
            if (gaid == null) {
                gaidListeners.add(listener);
                if (gaidListeners.size() == 1) {
                    fetchGaid();
                }
                return;
            }
        }
        // When the id is already known, the answer is posted through the main handler, so the
        // listener never runs inside this call.
        final String known = gaid;
        mainHandler.post(() -> listener.onGaidReady(known));
    }

    private void fetchGaid() {
        final Context context = application;
        new Thread(() -> {
            // This call blocks, so it runs on a thread of its own and posts the result back to the
            // main thread.
            final String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            mainHandler.post(() -> onGaidFetched(id));
        }, "sdk-gaid").start();
    }

    private void onGaidFetched(String id) {
        List<GaidListener> waiting;
        synchronized (gaidListeners) {
            // The id is set under the lock, so any request after this point goes straight to the
            // post path instead of waiting. Listeners are called after the lock is released, so
            // they may call requestGaid again.
            gaid = id;
            waiting = new ArrayList<>(gaidListeners);
            gaidListeners.clear();
        }
        for (GaidListener listener : waiting) {
            listener.onGaidReady(id);
        }
    }
}
