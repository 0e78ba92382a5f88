/*
 * Reports ad impressions to a statistics endpoint as POST requests. reportImpression records the
 * time at once. When the advertising id is not yet known, it asks SdkManager for it and uploads
 * later through GaidCallback, so the sent time is that of the impression and not of the upload.
 * init must run before any upload, because it loads the pid and type settings that the request
 * reads.
 */
package com.zenletia.internal.sdk.ads;

import android.text.TextUtils;

import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.base.SdkManager;

import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdPurpose;
import lib.core.sdk.util.common.Logger;
import lib.core.sdk.util.net.HttpClient;
import lib.core.sdk.util.net.HttpRequest;

public class AdStatisticsReporter {

    Logger logger = new Logger("AdStatistics");

    private static AdStatisticsReporter instance;
    private SdkManager.Setting pidSetting;
    private SdkManager.Setting typeSetting;

    private AdStatisticsReporter() { }

    public static AdStatisticsReporter getInstance() {
        if (instance == null) {
            synchronized (AdStatisticsReporter.class) {
                if (instance == null) {
                    instance = new AdStatisticsReporter();
                }
            }
        }
        return instance;
    }

    final void uploadImpression(String gaid, long timestamp, AdController ad) {
        AdConfig unit = ad.getSlot().getData();
        AdPurpose purpose = ad.getSlot().getCache().getPurpose();
        HttpRequest request = HttpClient.getInstance().newRequest();
        request.setUrl(SdkConstants.TIT_API_URL);
        request.usePost();
        request.addParam("ad_action", "impression");
        request.addParam("ad_channel", unit.getChannel());
        request.addParam("ad_group", unit.getGroup());
        request.addParam("ad_purpose", purpose.getName());
        request.addParam("ad_type", unit.getAdType());
        request.addParam("ad_sort", unit.getSort());
        request.addParam("ad_id", unit.getId());
        request.addParam("func", "AdLogUpload");
        request.addParam("pid", pidSetting.getString("0"));
        request.addParam("plat_type", typeSetting.getInt(1));
        request.addParam("gaid", gaid);
        // Time is sent in whole seconds, so 12345 ms becomes 12.
        request.addParam("time", timestamp / 1000L);
        // The outcome is only logged, and this class does not retry a failed upload.
        request.setCallback(new ShownEventUploadListener(this));
        request.send();
    }

    /**
     * Reads the settings once; AdsSdkLib.onInit calls this after it has loaded the units.
     */
    final void init() {
        pidSetting = SdkManager.getInstance().getSetting("user.pid");
        typeSetting = SdkManager.getInstance().getSetting("user.type");
    }

    public void reportImpression(AdController ad) {
        String gaid = SdkManager.getInstance().getGaid();
        long timestamp = System.currentTimeMillis();
        // A null or empty advertising id defers the upload until SdkManager reports one.
        if (TextUtils.isEmpty(gaid)) {
            SdkManager.getInstance().requestGaid(new GaidCallback(this, timestamp, ad));
        } else {
            uploadImpression(gaid, timestamp, ad);
        }
    }
}
