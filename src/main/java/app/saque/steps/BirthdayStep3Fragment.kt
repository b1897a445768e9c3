/*
 * Asks for the birth month in the birthday withdrawal flow. A spinner is filled from the
 * calendario string array. The next button refuses position 0 with a Snackbar; otherwise it stores
 * both the selected position and its label in the host activity's calculo, then moves to the next
 * page. A native ad view is also loaded through AdsHelper.
 */
package app.saque.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ads.lib.core.AdsHelper
import br.com.velnemex.consultafgts.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_saque_aniversario_passo3.*

class BirthdayStep3Fragment : BirthdayWithdrawBaseFragment() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each entry of the calendario array becomes one dropdown row, so spinner positions match
        // the array indexes.
        val arrayAdapter: ArrayAdapter<*> =
            ArrayAdapter<Any?>(requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.calendario))
        spMesNascimento.adapter = arrayAdapter

        btNext.setOnClickListener {
            // Position 0 is treated as no month chosen.
            if (spMesNascimento.selectedItemPosition == 0) {
                Snackbar.make(container,
                    "Selecione o mês de nascimento",
                    Snackbar.LENGTH_SHORT).show()
            } else {
                // The raw position is stored as it stands. For example, the entry at index 3 gives
                // mesNascimentoInt 3, paired with that entry's label in mesNascimentoString.
                val mesNascimento = spMesNascimento.selectedItemPosition
                val mesNascimentoStr: String = spMesNascimento.selectedItem as String
                getSaqueActivity()?.calculo?.mesNascimentoInt = mesNascimento
                getSaqueActivity()?.calculo?.mesNascimentoString = mesNascimentoStr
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
        return inflater.inflate(R.layout.fragment_saque_aniversario_passo3, container, false)
    }

}
