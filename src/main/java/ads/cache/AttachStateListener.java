package ads.cache;

import android.view.View;

/**
 * Tells the presenter when its view appears in a window.
 */
final class AttachStateListener implements View.OnAttachStateChangeListener {
    final AdPresenter presenter;

    AttachStateListener(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        presenter.onAppear();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
