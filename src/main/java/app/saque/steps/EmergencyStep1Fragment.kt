/*
 * Shows the first step of the emergency withdrawal flow. onCreateView inflates its layout, and
 * onViewCreated wires btNext to the base class's proceedToNextStep, which asks the host
 * SaqueEmergencialActivity to move to its next page. onViewCreated also finds the adViewNative
 * view, casts it to UnifiedNativeAdView and passes it to AdsHelper.loadNativeAd.
 */
package app.saque.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ads.lib.core.AdsHelper
import br.com.velnemex.consultafgts.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.android.synthetic.main.fragment_saque_emergencial_passo1.*

class EmergencyStep1Fragment : EmergencyWithdrawBaseFragment() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        btNext.setOnClickListener {
            proceedToNextStep()
        }

        val adview  = view.findViewById<View>(R.id.adViewNative) as UnifiedNativeAdView
        AdsHelper.loadNativeAd(adview)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_saque_emergencial_passo1, container, false)
    }

}
