/*
 * Shows the result of an emergency withdrawal calculation passed as an EmergencyWithdrawDto under
 * "calculo_key". The account balance and the computed amount are shown as currency. The numeric
 * birth month selects the deadline schedule that supplies the deposit and credit dates. A button
 * restarts the calculation, and both the up arrow and the back key show the rating dialog.
 */
package br.com.velnemex.consultafgts.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.calendar.EmergencyWithdrawDto
import app.calendar.MonthDeadlineSchedule
import br.com.velnemex.consultafgts.R
import br.com.velnemex.consultafgts.util.CurrencyMask
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.android.synthetic.main.activity_saque_emergencial_sucesso.*
import com.ads.lib.core.AdsHelper
import app.ui.rating.RatingDialogs
import java.math.BigDecimal

class SaqueEmergencialResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saque_emergencial_sucesso)
        title = "Saque Emergencial";

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        // The extra is required, because a missing bundle or key makes this cast throw before any
        // view is filled.
        val calculo = extras?.get("calculo_key") as EmergencyWithdrawDto

        val saldoRestante = calculo.valorEmContas
        // The value goes through its string form into a BigDecimal before currency formatting, and
        // the result below is handled the same way.
        val texto1 = "Como seu saldo em contas do FGTS é de " + CurrencyMask.`formatWithDefaultCurrency$default`(BigDecimal(saldoRestante.toString()), null, 2, null) + " o valor a ser depositado é:"
        tvDescription.text = texto1

        val texto2 = "Como seu mês de nascimento é " + calculo.mesNascimentoString + ", seu calendário de pagamento segue abaixo."
        tvDescMesNascimento.text = texto2

        tvSaldo.text = CurrencyMask.`formatWithDefaultCurrency$default`(BigDecimal(calculo.getResultado().toString()), null, 2, null)

        // The birth month number picks the schedule: dataInicial fills the deposit view and
        // dataCreditoEmConta fills the withdrawal view.
        val deadline = MonthDeadlineSchedule.Companion.findByKey(calculo.mesNascimentoInt)
        tvDeposito.text = deadline.dataInicial
        tvSaque.text = deadline.dataCreditoEmConta

        btCalcularNovamente.setOnClickListener {
            val intent = Intent(this, SaqueEmergencialActivity::class.java)
            adsManager.startWithAd(intent)
            // Finishing after starting the form keeps this result off the back stack, so a new
            // calculation does not return to it.
            finish()
        }

        val nativeAdView = findViewById<UnifiedNativeAdView>(R.id.adViewNative)
        AdsHelper.loadNativeAd(nativeAdView)
    }

    /**
     * Returning true without adding any items leaves the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // The up arrow reuses the back handling, so both paths show the rating dialog.
                run { onBackPressed() }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Super is not called, so the default back handling does not close this screen here; only
        // the rating dialog is shown.
        RatingDialogs.showRateDialog(this, true)
    }

}
