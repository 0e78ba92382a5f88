/*
 * Maps each ad type to one or more string codes. fromCode scans the types in declaration order and
 * returns the first whose codes contain the given code, or null when none match.
 */
package ads.cache;

import android.text.TextUtils;

/**
 * 广告类型
 */
public enum AdType {
    /**
     * Banner
     */
    BANNER_AD("1", "5"),
    /**
     * 插屏
     */
    IN_AD("2"),
    /**
     * 视频
     */
    VIDEO_AD("3"),
    /***
     * 原生
     */
    NATIVE_AD("4", "7", "8");


    private String[] codes;

    AdType(String... codes) {
        this.codes = codes;
    }

    /**
     * 从编码获取广告类型
     */
    public static AdType fromCode(String code) {
        AdType[] types = values();
        for (AdType type : types) {
            int size = type.getCodeCount();
            for (int i = 0; i < size; ++i) {
                // TextUtils.equals is null-safe, so a null code matches nothing and yields null;
                // "7" returns NATIVE_AD.
                if (TextUtils.equals(type.getCode(i), code)) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * 获取编码数量
     */
    public final int getCodeCount() {
        return codes.length;
    }

    /**
     * 获取编码
     */
    public final String getCode(int index) {
        return codes[index];
    }
}
