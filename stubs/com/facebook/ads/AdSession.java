// Stand-in for the Audience Network SDK: shared load/show/destroy state behind AdView, InterstitialAd,
// RewardedVideoAd and NativeAd (a package-private helper, not a class of that SDK).
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class AdSession<L extends AdListener> {
    /** One event for the listener, run later on the main looper. */
    interface Event<L> {
        void fire(L listener);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Ad ad;
    private final Context context;
    final String placementId;
    private L listener;
    private int loadCount;
    private boolean loaded;
    private boolean destroyed;

    AdSession(Ad ad, Context context, String placementId) {
        this.ad = ad;
        this.context = context;
        this.placementId = placementId;
    }

    boolean isLoaded() {
        return loaded && !destroyed;
    }

    /** Answers later on the main looper: onAdLoaded for a non-empty placement id, else onError. */
    void load(L newListener) {
        if (destroyed) {
            return;
        }
        listener = newListener;
        loaded = false;
        final int load = ++loadCount;
        handler.post(() -> {
            // A newer loadAd or destroy() replaces this answer.
            if (destroyed || load != loadCount) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                fire(l -> l.onError(ad, new AdError(1001, "No fill")));
            } else {
                loaded = true;
                fire(l -> l.onAdLoaded(ad));
            }
        });
    }

    /**
     * Begins a show; a loaded ad is shown once and is no longer loaded afterwards. Fails when the
     * ad is destroyed (silently: nothing is reported after destroy), or, with onError posted, when
     * it is not loaded or its Context is a finishing Activity.
     */
    boolean startShow() {
        if (destroyed) {
            return false;
        }
        String reason = null;
        if (!loaded) {
            reason = "ad is not loaded";
        } else if (context instanceof Activity && ((Activity) context).isFinishing()) {
            reason = "activity is finishing";
        }
        if (reason != null) {
            final AdError error = new AdError(2001, "Internal error: cannot show, " + reason);
            post(l -> l.onError(ad, error));
            return false;
        }
        loaded = false;
        return true;
    }

    /** Queues an event on the main looper; it is dropped if the ad is destroyed first. */
    void post(final Event<L> event) {
        handler.post(() -> {
            if (!destroyed) {
                fire(event);
            }
        });
    }

    /** Reports a click now (clicks already arrive on the main thread). */
    void click() {
        if (!destroyed) {
            fire(l -> l.onAdClicked(ad));
        }
    }

    void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void fire(Event<L> event) {
        L l = listener;
        if (l != null) {
            event.fire(l);
        }
    }
}
