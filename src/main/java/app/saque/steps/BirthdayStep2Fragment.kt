/*
 * Collects the balance for the birthday withdrawal flow. The edit field gets a CurrencyMask
 * watcher, with this fragment as its raw-text listener, so the next button shows only while the
 * raw text is non-empty. Tapping the button parses the masked text, stores the value in the host
 * activity's calculo and moves to the next page. A native ad view is also loaded through
 * AdsHelper.
 */
package app.saque.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.ads.lib.core.AdsHelper
import app.ui.util.hideKeyboard
import br.com.velnemex.consultafgts.R
import br.com.velnemex.consultafgts.util.CurrencyMask
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_saque_aniversario_passo2.*

class BirthdayStep2Fragment : BirthdayWithdrawBaseFragment(), CurrencyMask.OnRawTextListener{

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val moneyTextWatcher = CurrencyMask.createMaskWatcher(editSaldo, true, this)
        editSaldo.addTextChangedListener(moneyTextWatcher)

        btNext.setOnClickListener {
                // With empty text the step only shows a Snackbar and does not advance.
                if (editSaldo.text.toString().isEmpty()) {
                    Snackbar.make(container, "Preencha o valor", Snackbar.LENGTH_SHORT).show()
                } else {
                    val saldo = CurrencyMask.parseMoney(editSaldo.text.toString())
                    // Because of the safe calls, a missing activity or calculo skips this store,
                    // but the flow still goes on to proceedToNextStep.
                    getSaqueActivity()?.calculo?.saldoEmContas = saldo.toFloat()
                    hideKeyboard()
                    proceedToNextStep()
                }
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
        return inflater.inflate(R.layout.fragment_saque_aniversario_passo2, container, false)
    }

    override fun onRawTextChanged(newText: String) {
        // Animates the next button appearing or disappearing under container. For example, the
        // button is hidden again when the user deletes every digit.
        TransitionManager.beginDelayedTransition(container)
        btNext.visibility = if (newText.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
