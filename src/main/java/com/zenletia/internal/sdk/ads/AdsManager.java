/*
 * Single shared coordinator for ad channels, configured ad units and per-activity ad hosts. init
 * must run first, because it creates the maps and lists and registers the lifecycle listener.
 * After that, channels are registered by name, units are added from configuration, and requestAd
 * hands a slot to the channel named in its config once the no-ads check passes. getActivityHelper
 * attaches one AdsActivityHandler to each live activity under a key, which ActivityCallbacks uses
 * to forward lifecycle events.
 */
package com.zenletia.internal.sdk.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.zenletia.internal.sdk.base.SdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.app.lifecycle.ActivityData;
import lib.app.lifecycle.ActivityLifecycleManager;
import ads.cache.ActivityHost;
import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdFailure;
import ads.cache.AdSlot;

public class AdsManager {

	private static AdsManager instance;

	private Map<String, AdChannel> channelMap;
	/**
	 * Holds units in the order AdsSdkLib.onInit added them, and findUnits returns matches in this
	 * order.
	 */
	private List<AdConfig>         unitList;
	/**
	 * Snapshot of the channelMap values for index access, refilled lazily by getChannelAt.
	 */
	private List<AdChannel>        channelList;

	int activityKey;

	private AdsManager() {}

	public static AdsManager getInstance() {
		if (instance == null) {
			synchronized (AdsManager.class) {
				if (instance == null) {
					instance = new AdsManager();
				}
			}
		}
		return instance;
	}

	public void requestAd(AdSlot slot, LoadCallback<AdController> callback) {
		// A cancelled request gets no callback at all.
		if(callback.isCancelled())
			return;

		AdConfig config = slot.getData();
		if(isNoAds(config, callback)) {
			return;
		}

		AdChannel channel = getChannel(config.getChannel());
		if(channel == null) {
			String s = "Can't found channel:" + config.getChannel();
			callback.onError(new AdFailure(6, s), s);
			return;
		}
		channel.load(slot, callback);
	}

	public void releaseAd(AdSlot slot) {
		AdChannel channel = getChannel(slot.getData().getChannel());
		if(channel != null) {
			channel.unlockPosition(slot);
		}
	}

	final void init() {
		channelMap  = new HashMap<>();
		channelList = new ArrayList<>();
		unitList    = new ArrayList<>();
		activityKey = ActivityLifecycleManager.getInstance().newKey();

		// 注册回调侦听
		ActivityLifecycleManager.getInstance().registerListener(new ActivityCallbacks(this));
	}

	public AdChannel getChannelAt(int i) {
		// registerChannel clears this list, so a size mismatch means the list is stale. Replacing
		// a channel under an existing name also clears it, and the rebuild reads the map again.
		// Index order follows HashMap iteration, not registration order.
		if(channelList.size() != channelMap.size()) {
			channelList.clear();
			channelList.addAll(channelMap.values());
		}
		return channelList.get(i);
	}

	public AdChannel getChannel(String name) {
		return channelMap.get(name);
	}

	public int getChannelCount() {
		return channelMap.size();
	}

	static final class AdsActivityHandler extends ActivityHost {

		AdsActivityHandler(Activity activity) {
			super(activity);
		}

		@Override
		protected final void onDestroy() {
			super.onDestroy();

		}

		@Override
		protected final void onPause() {
			super.onPause();

		}

		@Override
		protected final void onResume() {
			super.onResume();

		}
	}

	public ActivityHost getActivityHelper(Activity activity) {
		// A finishing or destroyed activity is rejected, so no helper is ever attached to one.
		if (activity.isFinishing() || activity.isDestroyed())
			throw new IllegalStateException("Invalid activity state!");

		ActivityData map = ActivityLifecycleManager.getInstance().getActivityData(activity);
		AdsManager.AdsActivityHandler helper =
				(AdsManager.AdsActivityHandler) map.get(activityKey);
		if (helper == null) {
			helper = new AdsManager.AdsActivityHandler(activity);
			map.put(activityKey, helper);
		}

		return helper;
	}

	// 查找满足条件的广告位
	public List<AdConfig> findUnits(String page, String name, Map<String, ?> bounds) {
		// The result stays null, not empty, when nothing matches, so callers must check for null.
		List<AdConfig> list = null;
		for (AdConfig unit : unitList) {
			if(page != null && !TextUtils.equals(unit.getPage(), page))
				continue;
			if(name != null && !TextUtils.equals(unit.getAdType(), name))
				continue;

			if(bounds != null) {
				// bounds acts as a set of allowed groups: a unit passes only if its group maps to
				// a non-null value.
				if(bounds.get(unit.getGroup()) == null)
					continue;
			}

			if(list == null)
				list = new ArrayList<>();

			// unit matches all given conditions.
			list.add(unit);
		}
		return list;
	}

	public void registerChannel(AdChannel channel) {
		if(channel == null)
			throw new IllegalArgumentException("channel is null!");

		channelList.clear();
		channelMap.put(channel.getChannelName(), channel);
	}

	final void addUnit(AdConfig unit) {
		unitList.add(unit);
	}

	/**
	 * With the no-ads setting on, the request fails with code 8.
	 */
	public boolean isNoAds(AdConfig config, LoadCallback<AdController> callback) {
		if (!SdkManager.getInstance().getSetting("user.noAds").getBoolean(false))
			return false;

		String s = "No ads for:" + config;
		callback.onError(new AdFailure(8, s), s);
		return true;
	}
}
