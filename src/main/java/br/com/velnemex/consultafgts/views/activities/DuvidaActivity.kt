/*
 * Shows one frequently asked question: the FaqQuestion passed in the intent under "duvida"
 * supplies the title, its answer is rendered from HTML markup, and a native ad is loaded under it.
 */
package br.com.velnemex.consultafgts.views.activities

import android.os.Bundle
import android.text.Html
import app.calendar.FaqQuestion
import br.com.velnemex.consultafgts.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.android.synthetic.main.activity_duvidas.*
import com.ads.lib.core.AdsHelper

class DuvidaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duvidas)
        title = "Dúvidas Frequentes";

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        // The extra is required, because a missing bundle or key makes this cast of null throw.
        val item = extras?.get("duvida") as FaqQuestion

        tvTitle.text = item.question

        conteudo.text = Html.fromHtml(item.answer)

        val nativeAdView = findViewById<UnifiedNativeAdView>(R.id.adViewNative)
        AdsHelper.loadNativeAd(nativeAdView)

    }

}
