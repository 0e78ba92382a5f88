/*
 * Forwards pause, resume and destroy events from the shared activity lifecycle manager to the
 * AdsActivityHandler that AdsManager.getActivityHelper stored for that activity. Activities that
 * never asked for a helper have no entry and are skipped.
 */
package com.zenletia.internal.sdk.ads;

import lib.app.lifecycle.ActivityData;
import lib.app.lifecycle.ActivityLifecycleListener;

final class ActivityCallbacks extends ActivityLifecycleListener {

	/**
	 * Supplies activityKey, which AdsManager.init sets before it registers this listener.
	 */
	final AdsManager owner;

	ActivityCallbacks(AdsManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onActivityPaused(ActivityData data) {
		AdsManager.AdsActivityHandler helper =
				(AdsManager.AdsActivityHandler) data.get(owner.activityKey);
		if (helper != null) {
			helper.onPause();
		}
	}

	@Override
	public final void onActivityDestroyed(ActivityData data) {
		AdsManager.AdsActivityHandler helper =
				(AdsManager.AdsActivityHandler) data.get(owner.activityKey);
		if (helper != null) {
			helper.onDestroy();
		}
	}

	@Override
	public final void onActivityResumed(ActivityData data) {
		AdsManager.AdsActivityHandler helper =
				(AdsManager.AdsActivityHandler) data.get(owner.activityKey);
		if (helper != null) {
			helper.onResume();
		}
	}
}
