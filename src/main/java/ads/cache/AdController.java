/*
 * Wraps one ad for a slot and keeps an integer state that decides which calls take effect. attach
 * moves 0 to 1 and shows the ad; markLoaded moves 1 to 2, onError moves 1 to -1, and finish moves
 * 1 or 2 to 3, each telling the listener once. release moves any state to -2 once and calls
 * onRelease. Calls that do not match the current state are ignored.
 */
package ads.cache;

/**
 * 广告控制器
 */
public abstract class AdController {
    protected AdListener2 listener;
    private int state;
    private AdSlot slot;

    public AdController(AdSlot slot) {
        this.slot = slot;
    }

    final void release() {
        if (state == -2) {
            return;
        }
        state = -2;
        onRelease();
    }

    /**
     * Loading runs only in state 1 or 2, so a controller that is not yet attached, or is in state
     * 3, -1 or -2, never loads.
     */
    final void startLoad() {
        switch (this.state) {
            case 1:
            case 2: {
                doLoad();
                break;
            }
        }
    }

    public void onError(Throwable t, String message) {
        switch (this.state) {
            case 1: {
                this.state = -1;
                if (listener != null) {
                    listener.onError(t, message);
                }
                break;
            }
        }
    }

    public void markLoaded() {
        switch (this.state) {
            case 1: {
                this.state = 2;
                if (listener != null) {
                    listener.onLoaded();
                }
                break;
            }
        }
    }

    public void finish() {
        switch (this.state) {
            case 1:
            case 2: {
                this.state = 3;
                if (listener != null) {
                    listener.onFinished();
                }
                break;
            }
        }
    }

    /**
     * Clicks reach the listener in any state, including after finish or release, as long as one
     * was attached.
     */
    public void onClick() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    /**
     * Only the first attach takes effect. The listener is stored before doShow so that callbacks
     * raised during showing reach it.
     */
    final void attach(AdListener2 l) {
        if (this.state != 0) {
            return;
        }
        this.state = 1;
        this.listener = l;
        this.doShow();
    }


    /**
     * 获取广告位
     */
    public AdSlot getSlot() {
        return slot;
    }

    /**
     * 执行加载
     * 该方法由内部调用，加载成功后，应该回调markLoaded
     */
    protected abstract void doLoad();

    /**
     * 执行显示广告
     */
    protected abstract void doShow();

    /**
     * 释放广告数据
     * 在预加载中，如果该广告没有被使用到，则在缓存被丢弃时会被调用该方法
     */
    protected void onRelease() {
    }

    public interface AdListener2 {
        /**
         * 错误
         *
         * @param t   异常，如无可为null
         * @param msg 错误信息，必须
         */
        void onError(Throwable t, String msg);

        /**
         * 已加载广告
         */
        void onLoaded();

        /**
         * 广告已经结束
         */
        void onFinished();

        /**
         * 点击该广告
         */
        void onClicked();
    }
}
