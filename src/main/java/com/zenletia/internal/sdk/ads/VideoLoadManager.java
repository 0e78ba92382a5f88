/*
 * Load manager for video units that passes each load to its channel's loadVideo; AdChannel creates
 * it with the WAIT policy.
 */
package com.zenletia.internal.sdk.ads;

import ads.cache.AdController;
import ads.cache.AdSlot;

final class VideoLoadManager extends LoadManager {

	final AdChannel channel;

	VideoLoadManager(AdChannel ch, LoadPolicy lp) {
		super(lp, true);
		channel = ch;
	}

	@Override
	protected final void performLoad(AdSlot request, LoadCallback<AdController> callback) {
		channel.loadVideo(request, callback);
	}
}
