/*
 * Callback for ad loads; AdsManager.requestAd drops a request whose callback reports it is
 * cancelled.
 */
package com.zenletia.internal.sdk.ads;

public interface LoadCallback<T> {
    void onSuccess(T data);
    void onError(Throwable e, String message);
    boolean isCancelled();
}
