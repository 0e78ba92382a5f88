// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): its start. It answers on
// the main looper with an empty adapter map: the stand-in has no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.v.P;
import com.google.android.gms.ads.v.s;
import com.google.android.gms.ads.v.u;

import java.util.Collections;

public final class Q {
    private Q() {
    }

    public static void r(Context context, final u listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.r(new s(Collections.<String, P>emptyMap()));
            }
        });
    }
}
