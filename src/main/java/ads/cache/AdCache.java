/*
 * Builds and holds the ad groups for one purpose and ad name, and relays their events to a single
 * listener. CacheBuilder creates the subclass instance, fills its settings, loads groups from the
 * SDK's unit list and registers it with the activity's host; it resumes the cache at once if the
 * host is already resumed. After that the host drives pause, resume and destroy, which fan out to
 * every group. Items that reach READY are queued in readyItems until removed, or released on
 * destroy. destroyed is terminal: pause, resume and destroy all return early once it is set.
 */
package ads.cache;

import android.app.Activity;

import com.zenletia.internal.sdk.ads.AdsManager;
import com.zenletia.internal.sdk.ads.AdStatisticsReporter;
import com.zenletia.internal.sdk.base.SdkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 广告缓存，组织数据，负责加载与读取缓存
 */
public abstract class AdCache {
    private AdPurpose purpose;
    private List<AdGroup> groups;
    private Map<String, AdGroup> groupMap;
    private Map<String, ?> params;
    private boolean refreshOnLoad = true;
    private boolean started;
    private boolean destroyed;
    private CacheListener listener;
    /**
     * Items that entered READY, in arrival order; created lazily, shrunk by removeItem and set to
     * null on destroy.
     */
    private LinkedList<AdItem> readyItems;
    private ActivityHost host;
    private boolean cacheOnly = false;

    final void removeItem(AdItem item) {
        if (readyItems != null) {
            readyItems.remove(item);
        }
    }

    final void notifyItemChanged(AdItem item) {
        CacheListener l = listener;
        if (l != null) {
            l.onItemChanged(item);
        }
    }

    /**
     * 缓存时长，单位毫秒。
     */
    private long cacheTime;

    /**
     * Throws if no groups were loaded, because groups stays null until loadFromCache finds units;
     * check getGroupCount first.
     */
    public AdGroup getGroup(int index) {
        return groups.get(index);
    }

    public AdGroup getGroupByKey(String key) {
        if (groupMap == null) {
            return null;
        }
        return groupMap.get(key);
    }

    /**
     * The started flag makes a second pause without a resume in between do nothing to the groups;
     * resume works the same way in reverse.
     */
    final void pause() {
        if (destroyed) {
            return;
        }
        if (started) {
            started = false;
            int size = getGroupCount();
            for (int i = 0; i < size; ++i) {
                AdGroup g = getGroup(i);
                g.pause();
            }
        }
    }

    final void resume() {
        if (destroyed) {
            return;
        }
        if (!started) {
            started = true;
            int size = getGroupCount();
            for (int i = 0; i < size; ++i) {
                AdGroup g = getGroup(i);
                g.resume();
            }
        }
    }

    /**
     * Pauses first if running, so groups see a pause before destroy. The flag is set before the
     * group loop, so a nested destroy call returns early. readyItems is nulled before the items
     * are released, so a removeItem during release finds nothing to remove.
     */
    final void destroy() {
        if (destroyed) {
            return;
        }
        if (started) {
            pause();
        }
        destroyed = true;
        int size = getGroupCount();
        for (int i = 0; i < size; ++i) {
            AdGroup g = getGroup(i);
            g.destroy();
        }
        groupMap = null;
        groups = null;
        List<AdItem> l = readyItems;
        if (l != null) {
            readyItems = null;
            for (AdItem item : l) {
                item.release();
            }
        }
    }

    /**
     * 继续执行所有AdItem
     */
    public void resumeItems() {
        LinkedList<AdItem> l = readyItems;
        if ((l != null) && (l.size() > 0)) {
            // Iterates a copy so readyItems can change during an item's resume without breaking
            // the loop.
            ArrayList<AdItem> items = new ArrayList<>(readyItems);
            for (AdItem item : items) {
                item.resume();
            }
        }
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * For purpose code "p1" and ad name "main" the key is "p1_main"; loadFromCache uses it to pick
     * the cache_time entry.
     */
    protected String buildCacheKey() {
        String type = getAdName();
        return getPurpose().getCode() + "_" + type;
    }

    /**
     * 广告宿主
     */
    public ActivityHost getHost() {
        return host;
    }

    public int getGroupCount() {
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    public AdPurpose getPurpose() {
        return purpose;
    }

    public abstract String getAdName();

    protected void loadFromCache() {
        String key = buildCacheKey();
        // The configured value is multiplied by 1000 to give milliseconds, so 30 becomes 30000.
        cacheTime = SdkManager.getInstance().getConfig().getChild("cache_time").getEntry(key).getValue().getInt(0) * 1000;
        String name = getAdName();
        String typeCode = getPurpose().getCode();
        AdsManager m = AdsManager.getInstance();

        List<AdConfig> adConfigList = m.findUnits(typeCode, name, params);
        // With no units, groups and groupMap stay null, getGroupCount returns 0 and no refresh
        // runs.
        if (adConfigList == null || adConfigList.isEmpty()) {
            return;
        }

        Map<String, List<AdConfig>> configsByGroup = new HashMap<>();
        for (AdConfig config : adConfigList) {
            List<AdConfig> ads = configsByGroup.get(config.getGroupKey());
            if (ads == null) {
                ads = new ArrayList<>();
                configsByGroup.put(config.getGroupKey(), ads);
            }
            ads.add(config);
        }
        // HashMap iteration order is unspecified, so group indexes need not follow the unit list;
        // getGroupByKey gives a stable lookup.
        for (Map.Entry<String, List<AdConfig>> e : configsByGroup.entrySet()) {
            List<AdConfig> list = e.getValue();
            Collections.sort(list, new AdItemComparator(this));
            AdGroup ag = new AdGroup(e.getKey(), this, list);
            String k = ag.getKey();
            if (groups == null) {
                groups = new ArrayList<>();
            }
            groups.add(ag);
            if (groupMap == null) {
                groupMap = new HashMap<>();
            }
            // Indexed by ag.getKey(). If two groups report the same key, the later one replaces
            // the earlier in groupMap while groups keeps both.
            groupMap.put(k, ag);
        }
        // With refreshOnLoad false, groups are built but not refreshed until refreshGroups is
        // called.
        if (refreshOnLoad) {
            refreshGroups();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isCacheOnly() {
        return cacheOnly;
    }

    public void refreshGroups() {
        List<AdGroup> l = groups;
        if (l != null) {
            for (AdGroup ag : l) {
                ag.refresh();
            }
        }
    }

    final void notifyGroupChanged(AdGroup group, AdGroup.AdGroupState stateFrom) {
        CacheListener l = listener;
        if (l != null) {
            l.onGroupChanged(group, stateFrom);
        }
    }

    /**
     * READY appends the item to readyItems and SHOWN reports an impression with the item's data.
     * The listener is told after this bookkeeping, so it already sees a ready item queued.
     */
    final void notifyItemStateChanged(AdItem item, AdItem.AdItemState stateFrom) {
        switch (item.getState()) {
            case READY:
                if (readyItems == null) {
                    readyItems = new LinkedList<>();
                }
                readyItems.add(item);
                break;
            case SHOWN:
                AdStatisticsReporter.getInstance().reportImpression(item.getData());
                break;
            default:
                break;
        }
        CacheListener l = listener;
        if (l != null) {
            l.onItemStateChanged(item, stateFrom);
        }
    }

    final void notifySlotStateChanged(AdSlot slot, AdSlot.SlotState stateFrom) {
        CacheListener l = listener;
        if (l != null) {
            l.onSlotStateChanged(slot, stateFrom);
        }
    }

    /**
     * Fluent builder: B is the concrete builder type that each setter returns through an unchecked
     * cast, and C is the cache it creates. setActivity is required. setPurpose should be called
     * too, because buildCacheKey reads purpose during loading and a null purpose fails there.
     */
    public abstract static class CacheBuilder<B extends CacheBuilder, C extends AdCache> {
        private AdPurpose purpose;
        private Activity activity;
        private boolean refreshOnLoad = true;
        private CacheListener listener;
        private Map<String, String> params;
        private boolean cacheOnly = false;

        public B setPurpose(AdPurpose purpose) {
            if (purpose == null) {
                throw new IllegalArgumentException("purpose is null");
            }
            this.purpose = purpose;
            return (B) this;
        }

        public B setActivity(Activity activity) {
            if (activity == null) {
                throw new IllegalArgumentException("activity is null");
            }
            this.activity = activity;
            return (B) this;
        }

        public B setRefreshOnLoad(boolean refreshOnLoad) {
            this.refreshOnLoad = refreshOnLoad;
            return (B) this;
        }

        public B setListener(CacheListener listener) {
            this.listener = listener;
            return (B) this;
        }

        /**
         * Only units whose group is a key of params are loaded.
         */
        public B setParams(Map<String, String> params) {
            this.params = params;
            return (B) this;
        }

        public C build() {
            if (activity == null) {
                throw new IllegalArgumentException("activity is null");
            }
            AdsManager m = AdsManager.getInstance();
            ActivityHost h = m.getActivityHelper(activity);
            // Settings are copied into the new instance before loadFromCache, which reads purpose,
            // params and refreshOnLoad.
            C c = create();
            ((AdCache) c).purpose = purpose;
            ((AdCache) c).params = params;
            ((AdCache) c).listener = listener;
            ((AdCache) c).refreshOnLoad = refreshOnLoad;
            ((AdCache) c).host = h;
            ((AdCache) c).cacheOnly = cacheOnly;
            c.loadFromCache();
            h.addCache(c);
            // The cache starts stopped. If the host is already resumed, it is started here instead
            // of waiting for the host's next onResume.
            if (h.isResumed()) {
                c.resume();
            }
            return c;
        }

        protected abstract C create();
    }

    /**
     * Called synchronously from the cache's notify methods, one callback per event.
     */
    public interface CacheListener {

        /**
         * 预加载项发生变化
         *
         * @param item 变化项
         */
        void onItemChanged(AdItem item);

        /**
         * 广告组状态改变
         *
         * @param group 广告组
         * @param from  改变前的状态
         */
        void onGroupChanged(AdGroup group, AdGroup.AdGroupState from);

        /**
         * AdItem改变状态
         *
         * @param item 广告项
         * @param from 改变前的状态
         */
        void onItemStateChanged(AdItem item, AdItem.AdItemState from);

        /**
         * 广告位改变状态
         *
         * @param slot 广告位
         * @param from 改变前状态
         */
        void onSlotStateChanged(AdSlot slot, AdSlot.SlotState from);
    }
}
