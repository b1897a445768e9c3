/*
 * Lists promotional cards on the main screen and routes taps on them. setupCardList builds the
 * cards from PromoProvider, hands them to a PromoAdapter with this fragment as click listener, and
 * shows them in rvCards. onPromoSelected logs analytics events for the tapped card. It then either
 * handles the card directly (rate dialog, shareApp, remote URL or the security screen) or starts
 * one of three activities through the main activity's adsManager.
 */
package app.saque.steps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PrefsHelper
import app.analytics.AnalyticsKt.logEvent
import app.card.CardItem
import app.promo.PromoProvider
import app.promo.adapter.PromoAdapter
import app.ui.rating.RatingDialogs
import app.ui.util.AppShareKt
import app.ui.util.LinkLauncherKt.launchUrl
import br.com.velnemex.consultafgts.R
import br.com.velnemex.consultafgts.views.activities.DuvidasListaActivity
import br.com.velnemex.consultafgts.views.activities.MainActivity
import br.com.velnemex.consultafgts.views.activities.SaqueAniversarioActivity
import br.com.velnemex.consultafgts.views.activities.SaqueEmergencialActivity
import com.mobapps.commons.ui.security.ui.activity.SecurityAndPrivacyActivity
import kotlinx.android.synthetic.main.fragment_main.*

class MainCardsFragment : Fragment(), PromoAdapter.PromoClickListener {

    // Resolved on first use, so this needs an attached MainActivity host; any other host makes the
    // cast throw.
    private val mainActivity by lazy { requireActivity() as MainActivity }
    private val defaultPrefs by lazy { PrefsHelper.INSTANCE.getDefaultPrefs(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCardList()
    }

    private fun setupCardList() {
        // The cards are rebuilt each time the view is created, for example after returning from
        // the back stack.
        val cards = PromoProvider.INSTANCE.buildPromos(requireActivity())
        val mAdapter = PromoAdapter(requireContext(), cards)
        mAdapter.setClickListener(this)
        rvCards.adapter = mAdapter
        rvCards.layoutManager = LinearLayoutManager(requireContext())
        // A fixed size tells RecyclerView that item changes do not alter its own size, so it can
        // skip full re-layouts.
        rvCards.setHasFixedSize(true)
    }

    private fun openCardUrl(cardItem: CardItem) {
        logEvent("CARD_REMOTE") {
            it.putString("url", cardItem.remoteActionUrl)
        }
        launchUrl(requireContext(), cardItem.remoteActionUrl)
    }

    override fun onPromoSelected(cardItem: CardItem) {
        logEvent("FGTS_CLICOU_CARD") {
            it.putString("card", cardItem.type?.name)
        }
        // Builds a per-type event name. For example, type SAQUE_ANIVERSARIO logs
        // FGTS_CLICOU_CARD_SAQUE_ANIVERSARIO, and a null type gives FGTS_CLICOU_CARD_null.
        logEvent("FGTS_CLICOU_CARD_${cardItem.type?.name}") {}

        // Only the three branches that fall through to startWithAd assign intent. Every other
        // branch returns early.
        val intent: Intent
        when (cardItem.type) {
            PromoProvider.PromoType.SAQUE_EMERGENCIAL -> {
                intent = Intent(mainActivity, SaqueEmergencialActivity::class.java)
            }
            PromoProvider.PromoType.SAQUE_ANIVERSARIO -> {
                intent = Intent(mainActivity, SaqueAniversarioActivity::class.java)
            }
            PromoProvider.PromoType.AVALIAR_APP -> {
                RatingDialogs.showRateDialog(mainActivity, false)
                return
            }
            PromoProvider.PromoType.COMPARTILHAR_APP -> {
                AppShareKt.`shareApp$default`(requireActivity(), null, null, 3, null)
                return
            }
            PromoProvider.PromoType.REMOTE -> {
                openCardUrl(cardItem)
                return
            }
            PromoProvider.PromoType.DUVIDAS_FREQUENTES -> {
                intent = Intent(mainActivity, DuvidasListaActivity::class.java)
            }
            PromoProvider.PromoType.SECURITY_PRIVACY -> {
                val securityIntent = Intent(mainActivity, SecurityAndPrivacyActivity::class.java).apply {

                }
                // A negative request code means no result comes back, as with startActivity.
                mainActivity.startActivityForResult(securityIntent, -1)
                return
            }
            // ADS cards, and null or other types, do nothing beyond the events already logged.
            PromoProvider.PromoType.ADS -> {
                return
            }
            else -> {
                return
            }
        }

        // The SaqueEmergencialActivity, SaqueAniversarioActivity and DuvidasListaActivity screens
        // all open through adsManager.startWithAd rather than startActivity.
        mainActivity.adsManager.startWithAd(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
