// Stand-in for the ads library's AdsHelper (com.ads.lib.core), which is not served: no ad
// service is reached and no ad is shown, so a native ad slot is left empty and hidden.
package com.ads.lib.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.formats.UnifiedNativeAdView

object AdsHelper {

    fun initialize(context: Context) {
    }

    /** No native ad ever loads here: the ad view and the card that holds it are hidden. */
    @JvmOverloads
    fun loadNativeAd(adView: UnifiedNativeAdView?, inCard: Boolean = false, container: ViewGroup? = null) {
        adView?.visibility = View.GONE
        if (inCard) container?.visibility = View.GONE
    }
}
