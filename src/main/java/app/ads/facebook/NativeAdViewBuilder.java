/*
 * Builds a native ad view from a layout that the subclass supplies. createView asks fillAttrs to
 * fill a fresh NativeAdAttrs and checks the required views. bindComponents then tags each view
 * that is present with its Facebook component role and fills the title, body, call to action and
 * rating. Finally createView registers the root for interaction. Subclasses may override
 * bindComponents to bind more fields.
 */
package app.ads.facebook;

import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

import java.util.ArrayList;
import java.util.List;

import app.ads.mediation.core.nativead.ValueBinding;

public abstract class NativeAdViewBuilder extends NativeAdRenderer {
    protected abstract void fillAttrs(FacebookNativeAd ad, NativeAdAttrs attrs);

    @Override
    public View createView(FacebookNativeAd ad) {
        NativeAdAttrs attrs = new NativeAdAttrs();
        // fillAttrs gets a new NativeAdAttrs on every call, so nothing carries over from one view
        // to the next.
        fillAttrs(ad, attrs);

        // These checks throw before anything is bound or registered, so a missing view leaves the
        // ad untouched.
        if (attrs.root == null) {
            throw new IllegalArgumentException("FacebookNativeAttrs.root is null");
        }

        if (attrs.adLayout == null) {
            throw new IllegalArgumentException("FacebookNativeAttrs.adLayout is null");
        }

        if (attrs.iconView == null) {
            throw new IllegalArgumentException("FacebookNativeAttrs.icon is null");
        }

        // Binding runs before registration, so tags and texts are already in place when the views
        // are registered.
        bindComponents(ad, attrs);

        NativeAd fbNativeAd = ad.getNativeAd();
        // Only the call-to-action view is passed as clickable; when there is none, the list is
        // empty.
        List<View> clickableViews = new ArrayList<>();

        ValueBinding<CharSequence> cta = attrs.callToActionView;
        if (cta != null) {
            clickableViews.add(cta.getView());
        }

        // The ad must not have been released, because getNativeAd then returns null and this call
        // throws.
        fbNativeAd.registerViewForInteraction(
                attrs.root,
                attrs.mediaView,
                attrs.iconView,
                clickableViews);
        return attrs.root;
    }

    protected void bindComponents(FacebookNativeAd ad, NativeAdAttrs attrs) {
        NativeAdBase nativeAd = ad.getNativeAd();

        ImageView icon = attrs.iconView;
        // The icon is never null when called from createView; the check matters when a subclass
        // calls this method directly.
        if (icon != null) {
            NativeAdBase.NativeComponentTag.tagView(icon,
                    NativeAdBase.NativeComponentTag.AD_ICON);
        }

        ValueBinding<CharSequence> desc = attrs.bodyView;
        if (desc != null) {
            NativeAdBase.NativeComponentTag.tagView(desc.getView(),
                    NativeAdBase.NativeComponentTag.AD_BODY);
            desc.setValue(nativeAd.getAdBodyText());
        }

        ValueBinding<CharSequence> title = attrs.titleView;
        if (title != null) {
            NativeAdBase.NativeComponentTag.tagView(title.getView(),
                    NativeAdBase.NativeComponentTag.AD_TITLE);
            title.setValue(nativeAd.getAdHeadline());
        }

        // The media and cover views are only tagged; nothing is set on them here.
        if (attrs.mediaView != null) {
            NativeAdBase.NativeComponentTag.tagView(attrs.mediaView,
                    NativeAdBase.NativeComponentTag.AD_MEDIA);
        }

        ValueBinding<CharSequence> cta = attrs.callToActionView;
        if (cta != null) {
            NativeAdBase.NativeComponentTag.tagView(cta.getView(),
                    NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
            cta.setValue(nativeAd.getAdCallToAction());
        }
        ImageView coverImageView = attrs.coverImageView;
        if(coverImageView != null) {
            NativeAdBase.NativeComponentTag.tagView(coverImageView,
                    NativeAdBase.NativeComponentTag.AD_COVER_IMAGE);
        }

        // A missing rating is shown as 0; otherwise the rating's double value is narrowed to
        // float.
        if (attrs.starRatingView != null) {
            NativeAdBase.Rating rating = nativeAd.getAdStarRating();
            if (rating == null) {
                attrs.starRatingView.setValue(0f);
            } else {
                attrs.starRatingView.setValue((float) rating.getValue());
            }
        }
    }
}
