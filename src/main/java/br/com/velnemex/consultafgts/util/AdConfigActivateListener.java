/*
 * Fetch-success callback that activates the fetched values in the Remote Config instance held by
 * AdIdConfig, so getters return them afterward.
 */
package br.com.velnemex.consultafgts.util;

import com.google.android.gms.tasks.OnSuccessListener;

final class AdConfigActivateListener<TResult> implements OnSuccessListener<Void> {
	public static final AdConfigActivateListener instance = new AdConfigActivateListener<>();

	@Override
	public final void onSuccess(Void result) {
		AdIdConfig.getRemoteConfig(AdIdConfig.instance).activate();
	}
}
