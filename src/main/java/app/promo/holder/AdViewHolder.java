/*
 * Binds the ad row. After the base bind, it looks up the native ad view in the inflated ad layout
 * and asks AdsHelper to load a native ad into it, also passing the surrounding ad card view. A
 * load is requested on every bind, including each time a recycled row is rebound.
 */
package app.promo.holder;

import android.view.View;

import com.ads.lib.core.AdsHelper;
import app.card.CardItem;
import app.listener.ItemListener;

import br.com.velnemex.consultafgts.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdViewHolder extends BaseViewHolder<CardItem> {
    public void bindAd(@NotNull CardItem item, @Nullable ItemListener listener) {
        super.bindItem(item, listener);
        UnifiedNativeAdView view = this.itemView.findViewById(R.id.adViewNative);
        AdsHelper.INSTANCE.loadNativeAd(view, true, this.itemView.findViewById(R.id.adCard));
    }

    public AdViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
