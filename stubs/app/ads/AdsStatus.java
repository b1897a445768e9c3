// Stand-in for the ads library's purchase status (app.ads): being ad-free is a purchase, and no
// billing service is here, so every user is unpaid. Only a test's own call may set it.
package app.ads;

import android.content.Context;

public final class AdsStatus {
	private static boolean adFree;

	private AdsStatus() {
	}

	public static boolean isAdFree(Context context) {
		return adFree;
	}

	/** For tests only. */
	public static void setAdFree(boolean value) {
		adFree = value;
	}
}
