/*
 * Wraps an ImageView, TextView or RatingBar in a ValueBinding. getView returns the wrapped view
 * and setValue forwards to that view's own setter. Code such as BaseNativeAdapter.bindViews can
 * therefore set ad values and register views through one interface, without knowing the view
 * classes. Each call returns a new wrapper around the same view.
 */
package lib.core.sdk.ads.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.mediation.core.nativead.ValueBinding;

/**
 * Binds ad values to plain views.
 */
public final class AdViewHelper {
    /**
     * Private because the class offers only static factories.
     */
    private AdViewHelper() {
    }

    public static ValueBinding<Drawable> wrapImage(final ImageView view) {
        return new ValueBinding<Drawable>() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void setValue(Drawable value) {
                // A null drawable clears the image.
                view.setImageDrawable(value);
            }
        };
    }

    public static ValueBinding<CharSequence> wrapText(final TextView view) {
        return new ValueBinding<CharSequence>() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void setValue(CharSequence value) {
                // TextView shows empty text for a null value.
                view.setText(value);
            }
        };
    }

    public static ValueBinding<Float> wrapRating(final RatingBar view) {
        return new ValueBinding<Float>() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void setValue(Float value) {
                // Auto-unboxing throws NullPointerException on a null Float; bindViews passes 0f
                // instead of a missing rating.
                view.setRating(value);
            }
        };
    }
}
