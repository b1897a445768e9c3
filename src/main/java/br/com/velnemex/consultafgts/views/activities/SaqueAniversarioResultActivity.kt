/*
 * Shows the result of a birthday withdrawal calculation passed as a BirthdayWithdrawDto under
 * "calculo_key". The balance and the computed amount are shown as currency, and the numeric birth
 * month selects the release schedule whose dates fill the calendar views. A button restarts the
 * calculation, and both the toolbar up arrow and the back key lead to the rating dialog.
 */
package br.com.velnemex.consultafgts.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.calendar.BirthdayWithdrawDto
import app.calendar.MonthReleaseSchedule
import br.com.velnemex.consultafgts.R
import br.com.velnemex.consultafgts.util.CurrencyMask
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.android.synthetic.main.activity_saque_aniversario_result.*
import com.ads.lib.core.AdsHelper
import app.ui.rating.RatingDialogs
import java.math.BigDecimal

class SaqueAniversarioResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saque_aniversario_result)
        title = "Saque Aniversário";

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        // The extra is required, because a missing bundle or key makes this cast throw before any
        // view is filled.
        val calculo = extras?.get("calculo_key") as BirthdayWithdrawDto

        val saldoRestante = calculo.saldoEmContas
        // The balance goes through its string form into a BigDecimal before currency formatting,
        // and the result below is handled the same way.
        val texto1 = "Como seu saldo em contas do FGTS é de " + CurrencyMask.`formatWithDefaultCurrency$default`(BigDecimal(saldoRestante.toString()), null, 2, null) + " o valor a ser depositado é:"
        tvDescription.text = texto1

        val texto2 = "Como seu mês de nascimento é " + calculo.mesNascimentoString + ", seu calendário de pagamento segue abaixo."
        tvDescMesNascimento.text = texto2

        tvSaldo.text = CurrencyMask.`formatWithDefaultCurrency$default`(BigDecimal(calculo.getResultado().toString()), null, 2, null)

        // The numeric birth month is the lookup key, so the schedule dates follow the month named
        // in texto2.
        val releaseSchedule = MonthReleaseSchedule.Companion.findByKey(calculo.mesNascimentoInt)
        tvSaque.text = releaseSchedule.dataLimiteCadastroConta

        tvInicioPagamento.text = releaseSchedule.inicioPagamento

        btCalcularNovamente.setOnClickListener {
            val intent = Intent(this, SaqueAniversarioActivity::class.java)
            adsManager.startWithAd(intent)
            // Finishing after starting the form keeps this result off the back stack, so a new
            // calculation does not return to it.
            finish()
        }

        val nativeAdView = findViewById<UnifiedNativeAdView>(R.id.adViewNative)
        AdsHelper.loadNativeAd(nativeAdView)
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
