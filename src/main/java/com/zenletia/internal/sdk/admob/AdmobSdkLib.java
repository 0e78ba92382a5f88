/*
 * Plugs the Admob channel into the ads module. The constructor declares dependencies on the ads
 * and base libraries. onPreInit registers the channel and a p_y_p_2 native adapter, then starts
 * Mobile Ads with a listener that logs the outcome.
 */
package com.zenletia.internal.sdk.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.zenletia.internal.sdk.ads.AdapterRegistry;
import com.zenletia.internal.sdk.ads.AdsManager;
import com.zenletia.internal.sdk.base.BaseSdkLib;
import com.zenletia.sdk.admob.AdmobChannel;

import ads.cache.AdFailure;
import lib.core.sdk.util.common.Logger;

public class AdmobSdkLib extends BaseSdkLib {

	Logger logger = new Logger("AdmobSdkLib");

	public AdmobSdkLib() {
		super("1.0.1.beta4");

		this.addDependency("ads");
		this.addDependency("base");
	}

	// 将Admob的错误码转换为SDK错误
	public static AdFailure toAdFailure(int error_code) {
		// For an Admob code of 3, the failure carries SDK code 6, the description
		// "Admob.errorCode=3" and native code 3.
		String desc = "Admob.errorCode=" + String.valueOf(error_code);
		AdFailure admob_error = new AdFailure(6, desc);
		admob_error.setNativeCode(error_code);
		return admob_error;
	}

	/**
	 * registerChannel writes to the maps that AdsManager.init creates, so AdsSdkLib.onPreInit has
	 * to run before this.
	 */
	@Override
	public void onPreInit(Context context) {
		// 先注册Admob广告渠道
		AdsManager.getInstance().registerChannel(new AdmobChannel());

		// 注册P_Y_P广告位适配器
		AdapterRegistry.getInstance().registerAdapter(
				"p_y_p_2",
				new AdmobNativeAdAdapter());

		// 初始化Admob广告平台
		logger.debug("onPreInit: MobileAds.initialize... ");
		MobileAds.initialize(context, new AdmobInitListener(this));
	}

	@Override
	public String getName() {
		return "admob";
	}
}
