/*
 * Load manager for native units that passes each load to its channel's loadNative; AdChannel
 * creates it with the WAIT policy.
 */
package com.zenletia.internal.sdk.ads;

import ads.cache.AdController;
import ads.cache.AdSlot;

final class NativeLoadManager extends LoadManager {

	final AdChannel channel;

	NativeLoadManager(AdChannel ch, LoadPolicy lp) {
		super(lp, false);
		channel = ch;
	}

	@Override
	protected final void performLoad(AdSlot request, LoadCallback<AdController> callback) {
		channel.loadNative(request, callback);
	}
}
