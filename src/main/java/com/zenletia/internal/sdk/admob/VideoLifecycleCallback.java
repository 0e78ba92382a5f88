package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.A;

/**
 * Keeps the adapter that registered it. a() adds nothing beyond the parent behaviour.
 */
final class VideoLifecycleCallback extends A.P {

	final AdmobNativeAdAdapter owner;

	VideoLifecycleCallback(AdmobNativeAdAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a() {
		super.a();
	}
}
