package app.ads.mediation.core.nativead;

import android.view.View;

/**
 * A view that shows one value of an ad.
 */
public interface ValueBinding<T> {
    View getView();

    void setValue(T value);
}
