// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what its ads share.
// A load answers on the main looper: loaded for a non-empty ad unit id, error code 1 (invalid
// request) for an empty one. A shown full-screen ad plays opened, reward (rewarded ads only)
// and closed in order. Nothing is reported after destroy().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class BaseAd {
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    final Context context;
    final String adUnitId;
    AdListener listener;
    boolean loaded;
    boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    BaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                } else {
                    loaded = true;
                    onLoaded();
                }
            }
        });
    }

    void onLoaded() {
        listener.onAdLoaded();
    }

    void play(final boolean rewarded) {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                if (rewarded) {
                    listener.onUserEarnedReward();
                }
                listener.onAdClosed();
            }
        });
    }

    private void post(final Runnable r) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    r.run();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
