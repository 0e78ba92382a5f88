// Stand-in for the Audience Network SDK: NativeAdBase, the text, rating and view tags of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public abstract class NativeAdBase implements Ad {
    final AdSession<NativeAdListener> session;

    NativeAdBase(Context context, String placementId) {
        session = new AdSession<>(this, context, placementId);
    }

    /** "Title " + placement id once loaded, else null. */
    public String getAdHeadline() {
        return session.isLoaded() ? "Title " + session.placementId : null;
    }

    /** "Body " + placement id once loaded, else null. */
    public String getAdBodyText() {
        return session.isLoaded() ? "Body " + session.placementId : null;
    }

    /** "Install" once loaded, else null. */
    public String getAdCallToAction() {
        return session.isLoaded() ? "Install" : null;
    }

    /** 4.5 (of 5) once loaded, else null. */
    public Rating getAdStarRating() {
        return session.isLoaded() ? new Rating(4.5) : null;
    }

    /** A star rating on a scale of 5. */
    public static class Rating {
        private final double value;

        Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_MEDIA,
        AD_CALL_TO_ACTION,
        AD_COVER_IMAGE;

        /** Sets the tag as the view's tag. */
        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) {
                view.setTag(tag);
            }
        }
    }
}
