/*
 * Controls concurrent ad loads per unit according to a policy. A load locks the unit and hands it
 * to performLoad with a wrapper that unlocks on success or error. NO_LIMIT always loads, ABORT
 * fails with code 9 while the unit is locked, and WAIT queues the slot and callback until unlock
 * starts the oldest waiting pair. State is kept in a map keyed by getKey and is created on the
 * first lock or queue.
 */
package com.zenletia.internal.sdk.ads;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import ads.cache.AdController;
import ads.cache.AdFailure;
import ads.cache.AdSlot;
import lib.core.sdk.util.common.Logger;

public abstract class LoadManager {

    public enum LoadPolicy {
        NO_LIMIT,
        ABORT,
        WAIT,
    }

    private Logger logger = new Logger("LoadManager");

    private static final class PositionState {
        boolean           locked;
        // 等待中的请求，按 (AdSlot, LoadCallback) 成对存放
        LinkedList<Object> pending;
    }

    /**
     * Entries are never removed, so a unit's state stays in the map once it has been locked or
     * queued.
     */
    private Map<Object, PositionState> positionStates;
    private boolean       blocking;
    private LoadPolicy policy;

    LoadManager(LoadPolicy lp, boolean bl) {
        policy = lp;
        blocking = bl;
        positionStates = new HashMap<>();
    }

    private PositionState getState(AdSlot request) {
        Object key = getKey(request);
        PositionState state = positionStates.get(key);
        if (state == null) {
            state = new PositionState();
            positionStates.put(key, state);
        }
        return state;
    }

    private boolean isLocked(AdSlot request) {
        Object key = getKey(request);
        PositionState state = positionStates.get(key);
        // A unit with no state yet counts as unlocked.
        return (state != null && state.locked);
    }

    private void lock(AdSlot request) {
        getState(request).locked = true;
        logger.debug( "lock: " + request.getData());
    }

    private void doLoad(AdSlot request, LoadCallback<AdController> callback) {
        // Locking before performLoad means a synchronous result, whose wrapper unlocks, finds the
        // state locked; in the reverse order the unit would stay locked after such a result.
        lock(request);
        performLoad(request, new LoadCallbackWrapper(this, request, callback));
    }

    final void unlock(AdSlot request) {
        Object key = getKey(request);
        PositionState state = positionStates.get(key);
        // Unlocking a unit that is not locked has no effect, so AdChannel.unlockPosition after the
        // wrapper has already unlocked does nothing.
        if (state != null && state.locked) {
            state.locked = false;
            logger.debug( "unlock: " + request.getData());

            // load next if has.
            if (state.pending != null && state.pending.size() > 0) {
                // The next pair goes back through load, so under WAIT it locks the unit again:
                // with B and C queued behind A, A's result starts B and leaves C waiting.
                load((AdSlot)state.pending.removeFirst(),
                        (LoadCallback<AdController>)state.pending.removeFirst());
            }
        }
    }

    /**
     * Units that share an id share one lock and one queue.
     */
    public Object getKey(AdSlot request) { return request.getData().getId(); }

    final void load(AdSlot request, LoadCallback<AdController> callback) {
        logger.debug("load: " + request.getData());
        switch (policy) {
            case NO_LIMIT:
                doLoad(request, callback);
                break;

            case ABORT:
                if (isLocked(request)) {
                    String s = String.format("Position[%s] is using.", request.getData());
                    callback.onError(new AdFailure(9, s), s);
                } else {
                    doLoad(request, callback);
                }
                break;

            case WAIT:
                if (isLocked(request)) {
                    PositionState state = getState(request);
                    if (state.pending == null) {
                        state.pending = new LinkedList<>();
                    }
                    state.pending.add(request);
                    state.pending.add(callback);
                } else {
                    doLoad(request, callback);
                }
                break;
        }
    }

    protected abstract void performLoad(AdSlot request, LoadCallback<AdController> callback);
}
