package ads.cache;

import android.view.View;

/**
 * An ad that shows itself in a view.
 */
public interface AdViewProvider {
    View getView();
}
