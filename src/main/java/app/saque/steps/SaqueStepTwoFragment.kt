/*
 * Collects an amount in a currency-masked field and moves on to the next step once a value is
 * present. The mask watcher reports the unmasked text back to this fragment, which shows the next
 * button only while that text is non-empty. On click, the masked text is parsed into a number and
 * stored as a Float on the activity's calculation object. The keyboard is then hidden before
 * advancing.
 */
package app.saque.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.velnemex.consultafgts.R
import br.com.velnemex.consultafgts.util.CurrencyMask
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import androidx.transition.TransitionManager
import com.ads.lib.core.AdsHelper
import app.ui.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_saque_emergencial_passo2.*

class SaqueStepTwoFragment: EmergencyWithdrawBaseFragment(), CurrencyMask.OnRawTextListener {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_saque_emergencial_passo2, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Passing this as the listener is what routes each raw-text change into onRawTextChanged
		// below.
		editSaldo.addTextChangedListener(
				CurrencyMask.createMaskWatcher(editSaldo, true, this)
		)

		btNext.setOnClickListener {
			// This checks the displayed masked text, not the raw value, so any mask characters
			// left in the field count as filled.
			if(editSaldo.text.toString().isEmpty()) {
				Snackbar.make(container, "Preencha o valor", Snackbar.LENGTH_SHORT).show()
				return@setOnClickListener
			}
			val parsedValue = CurrencyMask.parseMoney(editSaldo.text.toString())
			getSaqueActivity()?.calculo?.valorEmContas = parsedValue.toFloat()

			// Closing the keyboard that editSaldo opened before advancing keeps it from staying up
			// over the next step.
			hideKeyboard()
			proceedToNextStep()
		}

		AdsHelper.loadNativeAd(view.findViewById<View>(R.id.adViewNative) as UnifiedNativeAdView)
	}

	// The next button is only shown once a value has been typed
	override fun onRawTextChanged(newText: String) {
		// The transition must start before the visibility change so that the button's appearing or
		// disappearing is animated; if it were called afterwards, nothing would animate.
		TransitionManager.beginDelayedTransition(container)
		btNext.visibility = if(newText.isEmpty()) View.GONE else View.VISIBLE
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
