/*
 * Holds a single shared map from a page name to the ad view adapters registered for that page, in
 * registration order. Registration appends, so several adapters can share a page and the same
 * instance can appear twice. Lookup returns the first adapter that matches the requested type.
 */
package com.zenletia.internal.sdk.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.core.sdk.ads.view.AdComponent;

public class AdapterRegistry {
    private static AdapterRegistry instance;
    private Map<String, List<AdComponent>> adaptersByPage;

    private AdapterRegistry() {
        adaptersByPage = new HashMap<>();
    }

    public static AdapterRegistry getInstance() {
        if (instance == null) {
            synchronized (AdapterRegistry.class) {
                if (instance == null) {
                    instance = new AdapterRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 注册广告适配器
     *
     * @param page    页面名称
     * @param adapter 广告适配器实例
     */
    public void registerAdapter(String page, AdComponent adapter) {
        if(TextUtils.isEmpty(page))
            throw new IllegalArgumentException("page is empty");

        if(adapter == null)
            throw new IllegalArgumentException("adapter is null");

        // The first registration for a page creates its list, and later registrations append to
        // it.
        List<AdComponent> adapters = adaptersByPage.get(page);
        if (adapters == null) {
            adapters = new ArrayList<>();
            adaptersByPage.put(page, adapters);
        }
        adapters.add(adapter);
    }

    /**
     * The first adapter registered for the page that is of the given type, or null.
     */
    public <T> T getAdapter(String page, Class<T> type) {
        // An unknown page and a page with no adapter of that type both give null, for example
        // asking p_y_p_2 for a type its adapter does not extend.
        List<AdComponent> adapters = adaptersByPage.get(page);
        if (adapters != null) {
            for (AdComponent adapter : adapters) {
                if (type.isInstance(adapter)) {
                    return type.cast(adapter);
                }
            }
        }
        return null;
    }
}
