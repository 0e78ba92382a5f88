/*
 * Load manager for banner units that passes each load to its channel's loadBanner; AdChannel
 * creates it with the ABORT policy.
 */
package com.zenletia.internal.sdk.ads;

import ads.cache.AdController;
import ads.cache.AdSlot;

final class BannerLoadManager extends LoadManager {

	final AdChannel channel;

	BannerLoadManager(AdChannel ch, LoadPolicy lp) {
		super(lp, true);
		channel = ch;
	}

	@Override
	protected final void performLoad(AdSlot request, LoadCallback<AdController> callback) {
		channel.loadBanner(request, callback);
	}
}
