package ads.cache;

import com.zenletia.internal.sdk.ads.LoadCallback;

/**
 * Stores a channel's load result in the slot.
 */
final class SlotLoadCallback implements LoadCallback<AdController> {
    final AdSlot slot;

    SlotLoadCallback(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onSuccess(AdController data) {
        // Nobody can take an ad from a destroyed cache.
        if (isCancelled()) {
            data.release();
            return;
        }
        slot.ad = data;
        slot.setState(AdSlot.SlotState.READY);
    }

    @Override
    public void onError(Throwable e, String message) {
        slot.lastError = e;
        slot.errorMessage = message;
        slot.setState(AdSlot.SlotState.FAILED);
    }

    @Override
    public boolean isCancelled() {
        return slot.getCache().isDestroyed();
    }
}
