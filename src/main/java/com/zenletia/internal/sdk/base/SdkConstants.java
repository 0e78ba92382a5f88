package com.zenletia.internal.sdk.base;

public final class SdkConstants {

    /**
     * The statistics address, from the system property "sdk.tit.url". Read once, when this class
     * is loaded.
     */
    public static final String TIT_API_URL =
            System.getProperty("sdk.tit.url", "http://localhost:8080/tit");

    private SdkConstants() { }
}
