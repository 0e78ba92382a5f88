// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): its start. It answers on
// the main looper with an empty adapter map: the stand-in has no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(
                        new InitializationStatus(Collections.<String, AdapterStatus>emptyMap()));
            }
        });
    }
}
