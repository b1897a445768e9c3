/*
 * Supplies ad unit IDs for interstitial and native ads at high, mid and no floor tiers, read from
 * Firebase Remote Config. Each getter reads one key from the shared static instance and falls back
 * to a placeholder ID when the value is empty. fetchConfig must run to load fetched values; until
 * they are activated, getters see defaults or previously activated values.
 */
package br.com.velnemex.consultafgts.util;

import br.com.velnemex.consultafgts.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.jetbrains.annotations.NotNull;

public final class AdIdConfig {
	public static final AdIdConfig instance = new AdIdConfig();
	private static FirebaseRemoteConfig remoteConfig;

	@NotNull
	public final String getHighFloorInterstitialAdId() {
		// An unset key yields an empty string, so a length of zero selects the placeholder; every
		// getter below follows the same rule.
		String str = remoteConfig.getString("fgts_interstitial_high_floor_ad_id");
		return str.length() == 0 ? "YOUR_HIGH_FLOOR_INTERSTITIAL_AD_UNIT_ID" : str;
	}

	@NotNull
	public final String getHighFloorNativeAdId() {
		String str = remoteConfig.getString("fgts_native_high_floor_ad_id");
		return str.length() == 0 ? "YOUR_HIGH_FLOOR_NATIVE_AD_UNIT_ID" : str;
	}

	@NotNull
	public final String getMidFloorInterstitialAdId() {
		String str = remoteConfig.getString("fgts_interstitial_mid_floor_ad_id");
		return str.length() == 0 ? "YOUR_MID_FLOOR_INTERSTITIAL_AD_UNIT_ID" : str;
	}

	@NotNull
	public final String getMidFloorNativeAdId() {
		String str = remoteConfig.getString("fgts_native_mid_floor_ad_id");
		return str.length() == 0 ? "YOUR_MID_FLOOR_NATIVE_AD_UNIT_ID" : str;
	}

	@NotNull
	public final String getNoFloorInterstitialAdId() {
		String str = remoteConfig.getString("fgts_interstitial_no_floor_ad_id");
		return str.length() == 0 ? "YOUR_NO_FLOOR_INTERSTITIAL_AD_UNIT_ID" : str;
	}

	@NotNull
	public final String getNoFloorNativeAdId() {
		String str = remoteConfig.getString("fgts_native_no_floor_ad_id");
		return str.length() == 0 ? "YOUR_NO_FLOOR_NATIVE_AD_UNIT_ID" : str;
	}

	// Applies settings and defaults, then fetches; fetched values are activated on success.
	public final void fetchConfig() {
		remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
		// 43200 seconds is twelve hours, the minimum interval between fetches.
		configSettings.setMinimumFetchIntervalInSeconds(43200L);
		FirebaseRemoteConfigSettings settings = configSettings.build();
		remoteConfig.setConfigSettingsAsync(settings);
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
		// fetch only downloads; AdConfigActivateListener activates the values on success, so a
		// failed fetch leaves the current values in place.
		remoteConfig.fetch().addOnSuccessListener(AdConfigActivateListener.instance);
	}

	static {
		remoteConfig = FirebaseRemoteConfig.getInstance();
	}

	private AdIdConfig() {
	}

	/**
	 * Static accessor used by AdConfigActivateListener; the argument is ignored.
	 */
	public static final FirebaseRemoteConfig getRemoteConfig(AdIdConfig config) {
		return remoteConfig;
	}
}
