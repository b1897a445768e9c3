/*
 * Fetch-success callback that activates the fetched card values in CardConfig's Remote Config
 * instance, so getters return them afterward.
 */
package br.com.velnemex.consultafgts.util;

import com.google.android.gms.tasks.OnSuccessListener;

final class CardConfigActivateListener<TResult> implements OnSuccessListener<Void> {
	public static final CardConfigActivateListener instance = new CardConfigActivateListener<>();

	@Override
	public final void onSuccess(Void result) {
		CardConfig.getRemoteConfig(CardConfig.instance).activate();
	}
}
