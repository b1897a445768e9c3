/*
 * Builds the ordered list of promo cards shown to the user. It starts from every PromoType in
 * declaration order and drops ADS when the user is ad-free. It drops REMOTE when the remotely
 * configured card is disabled. Each remaining type is then mapped to a CardItem carrying its icon,
 * color, texts and button label. PromoAdapter consumes the list and picks a view holder from each
 * item's type. The single INSTANCE holds no state, so each call rebuilds the list from current
 * settings.
 */
package app.promo;

import android.app.Activity;

import app.ads.AdsStatus;
import app.card.CardItem;

import br.com.velnemex.consultafgts.R;
import br.com.velnemex.consultafgts.util.CardConfig;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class PromoProvider {

    public static final PromoProvider INSTANCE = new PromoProvider();

    /**
     * The declaration order of these constants is the order of the cards on screen, because
     * buildPromos iterates values() directly.
     */
    public enum PromoType {
        SAQUE_EMERGENCIAL, SAQUE_ANIVERSARIO, ADS, REMOTE, DUVIDAS_FREQUENTES, SECURITY_PRIVACY, AVALIAR_APP, COMPARTILHAR_APP
    }

    private PromoProvider() {
    }

    @NotNull
    public final List<CardItem> buildPromos(@NotNull Activity activity) {
        Iterable<PromoType> promoTypes = ArraysKt.asIterable(PromoType.values());

        // Each filter builds a new list instead of removing in place. With both filters active,
        // the eight types shrink to six cards.
        if (AdsStatus.isAdFree(activity)) {
            ArrayList collection = new ArrayList();

            for (Object element : promoTypes) {
                if (((PromoType) element) != PromoType.ADS) {
                    collection.add(element);
                }
            }

            promoTypes = CollectionsKt.toList(collection);
        }

        // Read on every call, so a later change to the card configuration shows up the next time
        // the list is built.
        if (!CardConfig.instance.isCardEnabled()) {
            ArrayList collection = new ArrayList();

            for (Object element : promoTypes) {
                if (((PromoType) element) != PromoType.REMOTE) {
                    collection.add(element);
                }
            }

            promoTypes = CollectionsKt.toList(collection);
        }

        // Every promoTypes value here is a Collection, so the capacity is its size rather than the
        // fallback of 10.
        ArrayList<CardItem> result = new ArrayList(CollectionsKt.collectionSizeOrDefault(promoTypes, 10));

        for (PromoType type : promoTypes) {
            CardItem item;

            switch (type) {
                case SAQUE_EMERGENCIAL: item = new CardItem(type, R.drawable.ic_fgts,
                        R.color.color_primary, "Saque FGTS Emergencial",
                        "Saiba qual valor você poderá sacar no Saque FGTS Emergencial",
                        "Consultar", false, null, null,
                        null, 960, null);
                    break;

                case SAQUE_ANIVERSARIO: item = new CardItem(type, R.drawable.ic_fgts,
                        R.color.color_secondary, "Saque Aniversário FGTS",
                        "Saiba qual valor você poderá sacar no Saque Aniversário do FGTS",
                        "Consultar", false, null, null,
                        null, 960, null);
                    break;

                // The ad card has no icon, color or text of its own; AdViewHolder fills it from a
                // loaded native ad.
                case ADS:
                    item = new CardItem(type, 0, 0, null, null, null, false, null, null, null,
                            1022, null);
                    break;

                // The remote card takes its title, description, button text, icon URL, button text
                // color and action URL from CardConfig at build time, not from resources.
                case REMOTE:
                    item = new CardItem(type, 0, 0, CardConfig.instance.getCardTitle(),
                            CardConfig.instance.getCardDescription(),
                            CardConfig.instance.getCardButtonText(),
                            false, CardConfig.instance.getCardIconUrl(),
                            CardConfig.instance.getCardButtonTextColor(),
                            CardConfig.instance.getCardActionUrl(), 70, null);
                    break;

                case DUVIDAS_FREQUENTES: item = new CardItem(type, R.drawable.ic_help_circle_outline_default, R.color.red,
                        "Dúvidas Frequentes", "Está com alguma dúvida?", "Dúvidas Frequentes",
                        false, null,
                        null, null, 960, null);
                    break;

                case SECURITY_PRIVACY: item = new CardItem(type, R.drawable.ic_shield_lock, R.color.color_primary,
                        "Segurança e Privacidade",
                        "Acesse facilmente nossas Diretrizes de segurança e confira nossas Políticas de privacidade e Termos de uso",
                        "Ver Agora!", false, null, null,
                        null, 960, null);
                    break;

                case AVALIAR_APP: item = new CardItem(type, R.drawable.ic_star, R.color.orange500,
                        "Avaliar App!", "Gostou do App? Que tal avaliar nos avaliar com 5 estrelas na loja?",
                        "Avaliar", false, null, null,
                        null, 960, null);
                    break;

                case COMPARTILHAR_APP: item = new CardItem(type, R.drawable.ic_share_variant, R.color.blue500,
                        "Compartilhar o Aplicativo", "Compartilhe com seus amigos e familiares o aplicativo",
                        "Compartilhar", false, null, null,
                        null, 960, null);
                    break;

                // Every constant has a case, so this branch runs only if a PromoType is added
                // without a matching card here.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            result.add(item);
        }

        return result;
    }
}
