package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.VideoController;

/**
 * Keeps the adapter that registered it. onVideoEnd() adds nothing beyond the parent behaviour.
 */
final class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {

	final AdmobNativeAdAdapter owner;

	VideoLifecycleCallback(AdmobNativeAdAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onVideoEnd() {
		super.onVideoEnd();
	}
}
