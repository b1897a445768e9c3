/*
 * Binds locally defined promo cards. The drawable icon is tinted with the item's color resource,
 * and that same color is used for the action button text. The title, description and button label
 * are set from the item. A tap on the button is forwarded only when the listener passed at bind
 * time is a PromoAdapter.PromoClickListener.
 */
package app.promo.holder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.card.CardItem;
import app.listener.ItemListener;
import app.promo.adapter.PromoAdapter;

import br.com.velnemex.consultafgts.R;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconCardViewHolder extends BaseViewHolder<CardItem> {
    public void bindIcon(@NotNull CardItem item, @Nullable ItemListener listener) {
        super.bindItem(item, listener);

        Context context = itemView.getContext();
        int iconRes = item.getIconRes();
        int colorRes = item.getColorRes();
        String title = item.getTitle();
        String description = item.getDescription();
        String buttonTitle = item.getButtonTitle();
        // colorRes must name a real color resource. ADS and REMOTE items carry 0 here and would
        // fail, so the adapter's view types keep them out of this holder.
        int iconColor = ContextCompat.getColor(context, colorRes);

        final ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        TextView tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tvTitle);
        TextView tvDescription = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
        final Button button = (MaterialButton) itemView.findViewById(R.id.btnAction);

        ivIcon.setImageResource(iconRes);
        // SRC_IN keeps the icon's shape and alpha but replaces its pixels with the tint color.
        ivIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        tvTitle.setText(title);
        tvDescription.setText(description);
        button.setText(buttonTitle);
        button.setTextColor(iconColor);

        // Replaced on every bind, so a recycled row reports the item it currently shows, using the
        // listener captured at bind time.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ItemListener target = listener;
                if (target instanceof PromoAdapter.PromoClickListener) {
                    ((PromoAdapter.PromoClickListener) target).onPromoSelected(item);
                }
            }
        });
    }

    public IconCardViewHolder(@NotNull View itemView) {
        super(itemView);
    }

}
