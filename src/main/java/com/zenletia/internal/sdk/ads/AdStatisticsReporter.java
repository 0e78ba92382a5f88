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

/**
 * init must run before uploadImpression, since both settings are dereferenced there.
 */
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

    final void uploadImpression(String gaid, long timestamp, AdController request) {
        AdConfig unit = request.getSlot().getData();
        AdPurpose type = request.getSlot().getCache().getPurpose();
        HttpRequest rb = HttpClient.getInstance().newRequest();
        rb.setUrl(SdkConstants.TIT_API_URL);
        rb.usePost();
        rb.addParam("ad_action", "impression");
        rb.addParam("ad_channel", unit.getChannel());
        rb.addParam("ad_group", unit.getGroup());
        rb.addParam("ad_purpose", type.getName());
        rb.addParam("ad_type", unit.getAdType());
        rb.addParam("ad_sort", unit.getSort());
        rb.addParam("ad_id", unit.getId());
        rb.addParam("func", "AdLogUpload");
        rb.addParam("pid", pidSetting.getString("0"));
        rb.addParam("plat_type", typeSetting.getInt(1));
        rb.addParam("gaid", gaid);
        // The time is sent in whole seconds. For example, 12345678 ms becomes 12345.
        rb.addParam("time", timestamp / 1000L);
        rb.setCallback(new ShownEventUploadListener(this));
        rb.send();
    }

    final void init() {
        pidSetting = SdkManager.getInstance().getSetting("user.pid");
        typeSetting = SdkManager.getInstance().getSetting("user.type");
    }

    /**
     * Without a GAID the upload is deferred until one is ready. The timestamp is still taken now.
     */
    public void reportImpression(AdController request) {
        String gaid = SdkManager.getInstance().getGaid();
        long timestamp = System.currentTimeMillis();
        if (TextUtils.isEmpty(gaid)) {
            SdkManager.getInstance().requestGaid(new GaidCallback(this, timestamp, request));
        } else {
            uploadImpression(gaid, timestamp, request);
        }
    }
}
