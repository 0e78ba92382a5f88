/*
 * Holds one slot per config of a group key and drives all of them together through load, attach,
 * detach and release. The group's state is recomputed from its slots whenever a slot changes.
 * getItem hands out the ad of the first READY slot, in config order, wrapped as an AdItem.
 */
package ads.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告组
 * <p>
 * One slot per config, in the given order. The group is READY while any slot is.
 */
public class AdGroup {
    private String key;
    private AdCache cache;
    private List<AdSlot> slots;
    private AdGroupState state = AdGroupState.NONE;
    private AdItem item;

    AdGroup(String key, AdCache cache, List<AdConfig> configs) {
        this.key = key;
        this.cache = cache;
        slots = new ArrayList<>(configs.size());
        for (AdConfig config : configs) {
            slots.add(new AdSlot(cache, this, config));
        }
    }

    public String getKey() {
        return key;
    }

    public AdGroupState getState() {
        return state;
    }

    /**
     * 获取预加载项
     * <p>
     * Keeps handing out the same item while it is READY; otherwise takes the ad of the first
     * READY slot. Returns null when no slot is ready.
     */
    public AdItem getItem() {
        // The same item is reused only while it is READY; once it is shown, this check fails and a
        // new slot is looked for.
        if (item != null && item.getState() == AdItem.AdItemState.READY) {
            return item;
        }
        item = null;
        for (AdSlot slot : slots) {
            if (slot.getState() == AdSlot.SlotState.READY) {
                // The slot's ad goes into a new item, and the cache's listeners hear of the
                // change.
                item = new AdItem(cache, slot.takeAd());
                cache.notifyItemChanged(item);
                break;
            }
        }
        return item;
    }

    void refresh() {
        for (AdSlot slot : slots) {
            slot.load();
        }
    }

    void resume() {
        for (AdSlot slot : slots) {
            slot.attach();
        }
    }

    void pause() {
        for (AdSlot slot : slots) {
            slot.detach();
        }
    }

    void destroy() {
        for (AdSlot slot : slots) {
            slot.release();
        }
    }

    /**
     * READY wins over LOADING, LOADING over FAILED, and FAILED over NONE: slots FAILED, LOADING
     * and NONE give LOADING, and any READY slot gives READY.
     */
    void onSlotStateChanged() {
        AdGroupState s = AdGroupState.NONE;
        for (AdSlot slot : slots) {
            switch (slot.getState()) {
                case READY:
                    s = AdGroupState.READY;
                    break;
                case LOADING:
                    if (s != AdGroupState.READY) {
                        s = AdGroupState.LOADING;
                    }
                    break;
                case FAILED:
                    if (s == AdGroupState.NONE) {
                        s = AdGroupState.FAILED;
                    }
                    break;
                default:
                    break;
            }
        }
        // Listeners are told only of real changes, together with the previous state.
        if (s != state) {
            AdGroupState from = state;
            state = s;
            cache.notifyGroupChanged(this, from);
        }
    }

    public enum AdGroupState {
        NONE,
        LOADING,
        READY,
        FAILED
    }
}
