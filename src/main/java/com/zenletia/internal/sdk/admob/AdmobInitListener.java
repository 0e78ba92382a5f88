package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.v.P;
import com.google.android.gms.ads.v.s;
import com.google.android.gms.ads.v.u;

import java.util.Map;

/**
 * Only logs. An init callback that has a null or empty status map logs just the completion line.
 */
final class AdmobInitListener implements u {

	final AdmobSdkLib lib;

	AdmobInitListener(AdmobSdkLib lib) {
		this.lib = lib;
	}

	@Override
	public final void r(final s p) {
		lib.logger.debug("onPreInit: onInitializationComplete ");
		Map<String, P> map = p.r();
		if(map != null && map.size() > 0) {
			for(Map.Entry<String, P> entry : map.entrySet()) {
				// Logs one line per adapter as key, m(), i().
				lib.logger.debug(
						String.format("onPreInit: AdapterStatus[%s,%s,%s]",
								entry.getKey(),
								entry.getValue().m(),
								entry.getValue().i()));
			}
		}
	}
}
