// Stand-in for the ads library's configuration builder (com.ads.lib.core.config), which is not
// served: it keeps the values the app gives; no ad service reads them here.
package com.ads.lib.core.config;

import android.content.Context;

public final class AdsConfigBuilder {
	private String appId;
	private String nativeId;
	private String interstitialId;
	private String[] nativeFloorIds;
	private String[] interstitialFloorIds;
	private String prefix;
	private int iconRes;
	private Context context;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}

	public void setInterstitialId(String interstitialId) {
		this.interstitialId = interstitialId;
	}

	public void setNativeFloorIds(String highFloorId, String midFloorId) {
		this.nativeFloorIds = new String[]{highFloorId, midFloorId};
	}

	public void setInterstitialFloorIds(String highFloorId, String midFloorId) {
		this.interstitialFloorIds = new String[]{highFloorId, midFloorId};
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
