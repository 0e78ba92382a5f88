/*
 * Drives the on-screen side of an ad controller through NONE, BIND, READY and DISMISS. attach
 * binds the controller once and hooks the view's attach-state events. A subclass calls onReady
 * when it is prepared and onDismiss when closed, and each is forwarded to the callback only once.
 * onAppear shows the ad in BIND or READY, so it can fire before ready and more than once.
 */
package ads.cache;

import android.view.View;

/**
 * 广告呈现器
 */
public abstract class AdPresenter<T extends AdController> {
    private static final int S_NONE = 0;
    private static final int S_BIND = 1;
    private static final int S_READY = 2;
    private static final int S_DISMISS = 3;

    private T ad;
    private PresenterCallback callback;
    private int state;

    /**
     * 绑定广告数据
     * 可能会在onReady之前被调用，此时应该处理显示状态
     */
    protected abstract void onBind();

    /**
     * 广告已经在页面上可见
     * 应该要监听该方法，以进行适当的后续处理
     */
    public void onAppear() {
        switch (state) {
            case S_BIND:
            case S_READY:
                onShow();
                break;
        }
    }

    protected abstract void onShow();

    protected void onReady() {
        switch (state) {
            case S_BIND: {
                //从S_BIND进入S_READY
                state = S_READY;
                if (callback != null) {
                    callback.onReady();
                }
                break;
            }
        }
    }

    /**
     * 关闭广告
     */
    protected void onDismiss() {
        switch (state) {
            case S_BIND:
            case S_READY: {
                //从S_BIND、S_READY进入S_DISMISS
                state = S_DISMISS;
                if (callback != null) {
                    callback.onDismissed();
                }
                break;
            }
        }
    }

    /**
     * 绑定广告数据
     */
    public void attach(T ad, PresenterCallback callback) {
        // ad and callback are replaced on every call, but binding and the listener registration
        // happen only on the first.
        this.ad = ad;
        this.callback = callback;
        if (state == S_NONE) {
            //从S_NONE进入S_BIND
            state = S_BIND;
            // getView casts ad to AdViewProvider, so ad must implement it or a ClassCastException
            // is thrown; that is why ad is assigned above.
            getView().addOnAttachStateChangeListener(new AttachStateListener(this));
            onBind();
        }
    }

    public void onItemChanged(AdItem item) {
    }

    /**
     * 获取广告
     */
    public T getAd() {
        return ad;
    }

    /**
     * 获取与广告相关的view
     */
    public View getView() {
        return ((AdViewProvider)ad).getView();
    }

    public interface PresenterCallback {
        /**
         * 呈现器准备完成
         */
        void onReady();

        /**
         * 广告已经关闭。
         * 呈现器不再需要向客户端提供广告数据
         */
        void onDismissed();
    }
}
