/*
 * Wraps a caller's load callback so the LoadManager releases the unit's lock before the result is
 * passed on. Because the release comes first, a queued request for the same unit starts before the
 * caller sees this result.
 */
package com.zenletia.internal.sdk.ads;

import ads.cache.AdSlot;

final class LoadCallbackWrapper implements LoadCallback {

    final LoadManager manager;
    final AdSlot      request;
    final LoadCallback callback;

    LoadCallbackWrapper(LoadManager manager, AdSlot request, LoadCallback callback) {
        this.manager  = manager;
        this.request  = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        manager.unlock(request);
        callback.onSuccess(data);
    }

    @Override
    public final void onError(Throwable e, String s) {
        manager.unlock(request);
        callback.onError(e, s);
    }

    @Override
    public final boolean isCancelled() {
        return callback.isCancelled();
    }
}
