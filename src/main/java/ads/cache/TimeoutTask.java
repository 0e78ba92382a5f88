package ads.cache;

/**
 * Posted by AdSlot when it leaves LOADING. A task that is no longer the slot's timeoutTask does
 * nothing.
 */
final class TimeoutTask implements Runnable {
    final AdSlot slot;

    TimeoutTask(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        if (slot.timeoutTask == this) {
            slot.cancelTimeout();
            slot.load();
        }
    }
}
