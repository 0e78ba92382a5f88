/*
 * Load manager for interstitial units that passes each load to its channel's loadInterstitial;
 * AdChannel creates it with the NO_LIMIT policy.
 */
package com.zenletia.internal.sdk.ads;

import ads.cache.AdController;
import ads.cache.AdSlot;

final class InterstitialLoadManager extends LoadManager {

	final AdChannel channel;

	InterstitialLoadManager(AdChannel ch, LoadPolicy lp) {
		super(lp, false);
		channel = ch;
	}

	@Override
	protected final void performLoad(AdSlot slot, LoadCallback<AdController> callback) {
		channel.loadInterstitial(slot, callback);
	}
}
