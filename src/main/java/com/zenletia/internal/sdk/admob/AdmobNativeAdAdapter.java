/*
 * Creates and fills the view for the native ads that AdmobSdkLib registers for the p_y_p_2 page.
 * createViews inflates one layout from the activity hosting the slot's cache and stores its child
 * views in the view holder, wrapping the text, image and rating views with AdViewHelper. bindViews
 * lets the base adapter fill them, then shows or hides parts to match the assets the ad carries.
 */
package com.zenletia.internal.sdk.admob;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenletia.sdk.admob.AdmobMediaView;
import com.zenletia.sdk.admob.BaseNativeAdapter;
import com.zenletia.sdk.admob.NativeAdContext;
import com.zenletia.sdk.admob.NativeAdViewHolder;
import com.zenletia.sdk.admob.R;

import lib.core.sdk.ads.view.AdViewHelper;

final class AdmobNativeAdAdapter extends BaseNativeAdapter {

	@Override
	protected final void createViews(NativeAdContext n, NativeAdViewHolder h) {
		// Inflating with a null parent and attachToRoot false returns the layout root unattached,
		// so the caller has to add it to a container.
		h.rootView = n.getSlot()
						.getCache()
						.getHost()
						.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.zenletia_admob_nad_pyp2,
						null,
						false);

		// The layout root must be a UnifiedNativeAdView, or this cast throws ClassCastException.
		h.adView = (UnifiedNativeAdView) h.rootView;
		h.mediaView = (AdmobMediaView) h.rootView.findViewById(R.id.zenletia_media);
		h.iconView = AdViewHelper.wrapImage((ImageView)h.rootView.findViewById(R.id.zenletia_icon));
		h.titleView = AdViewHelper.wrapText((TextView)h.rootView.findViewById(R.id.zenletia_title));
		h.storeView = AdViewHelper.wrapText((TextView)h.rootView.findViewById(R.id.zenletia_store));
		h.installView = AdViewHelper.wrapText((TextView)h.rootView.findViewById(R.id.zenletia_install));
		h.bodyView = AdViewHelper.wrapText((TextView)h.rootView.findViewById(R.id.zenletia_body));
		h.ratingView = AdViewHelper.wrapRating((RatingBar)h.rootView.findViewById(R.id.zenletia_stars));
	}

	@Override
	protected final void bindViews(NativeAdContext n, NativeAdViewHolder h) {
		// The base binding runs first, so the visibility settings below are applied after it and
		// override any it made.
		super.bindViews(n, h);

		UnifiedNativeAd nativeAd = n.getNativeAd();
		View bottom = h.rootView.findViewById(R.id.zenletia_bottom);

		// The icon is hidden when the ad has none.
		if (nativeAd.getIcon() == null) {
			h.iconView.getView().setVisibility(View.GONE);
		} else {
			h.iconView.getView().setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(nativeAd.getBody())) {
			h.bodyView.getView().setVisibility(View.GONE);
		} else {
			h.bodyView.getView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getStarRating() == null) {
			h.ratingView.getView().setVisibility(View.GONE);
		} else {
			h.ratingView.getView().setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(nativeAd.getStore())) {
			h.storeView.getView().setVisibility(View.GONE);
		} else {
			h.storeView.getView().setVisibility(View.VISIBLE);
		}

		VideoController vc = nativeAd.getVideoController();
		// An ad with video content hides the bottom section, while an image-only ad, where
		// hasVideoContent is false, keeps it VISIBLE.
		if(vc.hasVideoContent()) {
			bottom.setVisibility(View.GONE);
			vc.setVideoLifecycleCallbacks(new VideoLifecycleCallback(this));
		} else {
			bottom.setVisibility(View.VISIBLE);
		}
	}
}
