/*
 * Supplies the title, description, icon and link URLs, button text and color, and enabled flag for
 * a promotional card, read from Firebase Remote Config. Each string getter reads one key from the
 * shared static instance and returns a built-in default when the value is empty; isCardEnabled has
 * no such fallback. fetchConfig applies settings and defaults, then starts a fetch, and
 * CardConfigActivateListener activates the results when it succeeds.
 */
package br.com.velnemex.consultafgts.util;

import br.com.velnemex.consultafgts.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.jetbrains.annotations.NotNull;

public final class CardConfig {
	public static final CardConfig instance = new CardConfig();
	private static FirebaseRemoteConfig remoteConfig;

	@NotNull
	public final String getCardTitle() {
		String str = remoteConfig.getString("fgts_card_title");
		// An empty string means the key has no value, so the hard-coded text is used; the other
		// string getters follow this rule.
		return str.length() == 0 ? "Bolso Certo - Controle de Gastos" : str;
	}

	@NotNull
	public final String getCardDescription() {
		String str = remoteConfig.getString("fgts_card_description");
		return str.length() == 0 ? "O Bolso Certo \u00e9 um aplicativo de controle de gastos e finan\u00e7as pessoais que ir\u00e1 lhe ajudar a alcan\u00e7ar o sucesso financeiro que voc\u00ea sempre sonhou." : str;
	}

	@NotNull
	public final String getCardIconUrl() {
		String str = remoteConfig.getString("fgts_card_icon");
		return str.length() == 0 ? "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/assets%2Fic_bolso_certo.png?alt=media&token=YOUR_STORAGE_TOKEN" : str;
	}

	@NotNull
	public final String getCardActionUrl() {
		String str = remoteConfig.getString("fgts_card_action_url");
		return str.length() == 0 ? "https://play.google.com/store/apps/details?id=com.example.bolsocerto" : str;
	}

	@NotNull
	public final String getCardButtonText() {
		String str = remoteConfig.getString("fgts_card_bt_text");
		return str.length() == 0 ? "Baixar Agora" : str;
	}

	@NotNull
	public final String getCardButtonTextColor() {
		String str = remoteConfig.getString("fgts_card_bt_text_color");
		return str.length() == 0 ? "#2196F3" : str;
	}

	public final boolean isCardEnabled() {
		// No empty-string fallback here: the result comes from the Remote Config value or its
		// defaults, and without either getBoolean returns false.
		return remoteConfig.getBoolean("fgts_card_enabled");
	}

	// Applies settings and defaults, then fetches; fetched values are activated on success.
	public final void fetchConfig() {
		remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
		// Fetches are throttled to at most one per twelve hours (43200 seconds).
		configSettings.setMinimumFetchIntervalInSeconds(43200L);
		FirebaseRemoteConfigSettings settings = configSettings.build();
		remoteConfig.setConfigSettingsAsync(settings);
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
		remoteConfig.fetch().addOnSuccessListener(CardConfigActivateListener.instance);
	}

	static {
		remoteConfig = FirebaseRemoteConfig.getInstance();
	}

	private CardConfig() {
	}

	/**
	 * The argument is unused; the method exposes the static instance to
	 * CardConfigActivateListener.
	 */
	public static final FirebaseRemoteConfig getRemoteConfig(CardConfig config) {
		return remoteConfig;
	}
}
