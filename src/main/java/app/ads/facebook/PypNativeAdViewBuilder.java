/*
 * Fills the native view attributes for ads whose cache purpose name is p_y_p_2, by inflating one
 * layout and looking up each of its parts by id.
 */
package app.ads.facebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import lib.core.sdk.ads.view.AdViewHelper;

/**
 * The "p_y_p_2" native view: the layout zenletia_facebook_nad_pyp2, found by its fixed ids.
 */
final class PypNativeAdViewBuilder extends NativeAdViewBuilder {

    @Override
    protected void fillAttrs(FacebookNativeAd ad, NativeAdAttrs attrs) {
        // The layout is inflated through the activity of the slot's cache and without a parent, so
        // the root of the layout is the view that is returned.
        View root = ad.getSlot().getCache().getHost().getActivity().getLayoutInflater()
                .inflate(LayoutIds.zenletia_facebook_nad_pyp2, null, false);
        attrs.root = root;
        // The layout's root element must be a NativeAdLayout, or this cast fails.
        attrs.adLayout = (NativeAdLayout) root;
        attrs.iconView = (ImageView) root.findViewById(ViewIds.zenletia_icon);
        attrs.mediaView = (MediaView) root.findViewById(ViewIds.zenletia_media);
        // Text and rating views are wrapped by AdViewHelper before they are stored.
        attrs.titleView = AdViewHelper.wrapText((TextView) root.findViewById(ViewIds.zenletia_title));
        attrs.bodyView = AdViewHelper.wrapText((TextView) root.findViewById(ViewIds.zenletia_body));
        attrs.callToActionView = AdViewHelper.wrapText((TextView) root.findViewById(ViewIds.zenletia_install));
        attrs.starRatingView = AdViewHelper.wrapRating((RatingBar) root.findViewById(ViewIds.zenletia_stars));
    }
}
