// Stand-in for the ads library's AdsManager (com.ads.lib.core), which is not served: no
// interstitial is ever shown, so each call goes straight on to what follows the ad.
package com.ads.lib.core;

import android.app.Activity;
import android.content.Intent;

public final class AdsManager {
	private final Activity activity;

	private AdsManager(Activity activity) {
		this.activity = activity;
	}

	public static AdsManager from(Activity activity) {
		return new AdsManager(activity);
	}

	/** No ad to show; with finish set the activity closes, as it would once the ad is closed. */
	public void showInterstitial(boolean finish) {
		if (finish) {
			activity.finish();
		}
	}

	/** Opens the screen that would follow the ad. */
	public void startWithAd(Intent intent) {
		activity.startActivity(intent);
	}

	/** Nothing is due here, so nothing is shown. */
	public void showAdsIfNeeded() {
	}
}
