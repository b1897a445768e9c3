/*
 * Shows a birth-month dropdown and blocks advancing while the placeholder at position 0 is
 * selected. A valid choice stores both the spinner position and its label on the hosting
 * activity's calculation object before moving to the next step. A native ad is loaded into the
 * layout's ad view once the view exists.
 */
package app.saque.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import br.com.velnemex.consultafgts.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import com.ads.lib.core.AdsHelper
import kotlinx.android.synthetic.main.fragment_saque_emergencial_passo3.*

class SaqueStepThreeFragment: EmergencyWithdrawBaseFragment() {

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_saque_emergencial_passo3, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Because entry 0 of the calendario array is the placeholder, the real entries start at
		// position 1, and that position is what gets stored as the month number.
		val monthAdapter = ArrayAdapter(requireContext(),
				android.R.layout.simple_dropdown_item_1line, resources.getStringArray(R.array.calendario))
		spMesNascimento.adapter = monthAdapter

		btNext.setOnClickListener {
			// Position 0 is the placeholder entry, not a month
			if(spMesNascimento.selectedItemPosition == 0) {
				Snackbar.make(container, "Selecione o mês de nascimento", Snackbar.LENGTH_SHORT).show()
				return@setOnClickListener
			}
			val selectedItemPosition = spMesNascimento.selectedItemPosition
			val selectedItem: String = spMesNascimento.selectedItem as String
			// getSaqueActivity() and calculo are both nullable; if either is null nothing is
			// stored, yet proceedToNextStep still runs.
			getSaqueActivity()?.let {
				it.calculo?.mesNascimentoInt = selectedItemPosition
				it.calculo?.mesNascimentoString = selectedItem
			}
			proceedToNextStep()
		}

		// The cast requires adViewNative to be a UnifiedNativeAdView; any other view type throws
		// ClassCastException here.
		AdsHelper.loadNativeAd(view.findViewById<View>(R.id.adViewNative) as UnifiedNativeAdView)
	}


	override fun onDestroyView() {

		super.onDestroyView()
	}
}
