package ads.cache;

/**
 * 广告错误
 * <p>
 * code is the SDK's own error code; the native code is the ad platform's, when there is one.
 */
public class AdFailure extends Exception {
    private int code;
    private int nativeCode;

    public AdFailure(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getNativeCode() {
        return nativeCode;
    }

    public void setNativeCode(int nativeCode) {
        this.nativeCode = nativeCode;
    }
}
