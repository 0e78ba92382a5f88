/*
 * Receives the Mobile Ads initialization result that AdmobSdkLib.onPreInit asks for and writes it
 * to the owning library's logger: one debug line for the callback, then one line for each
 * mediation adapter in the status map.
 */
package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

final class AdmobInitListener implements OnInitializationCompleteListener {

	final AdmobSdkLib lib;

	AdmobInitListener(AdmobSdkLib lib) {
		this.lib = lib;
	}

	@Override
	public final void onInitializationComplete(final InitializationStatus status) {
		lib.logger.debug("onPreInit: onInitializationComplete ");
		Map<String, AdapterStatus> map = status.getAdapterStatusMap();
		// A null or empty adapter map produces only the first log line.
		if(map != null && map.size() > 0) {
			for(Map.Entry<String, AdapterStatus> entry : map.entrySet()) {
				// Logs one line per adapter as key, state, description.
				lib.logger.debug(
						String.format("onPreInit: AdapterStatus[%s,%s,%s]",
								entry.getKey(),
								entry.getValue().getInitializationState(),
								entry.getValue().getDescription()));
			}
		}
	}
}
