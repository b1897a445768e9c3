/*
 * Binds the remotely configured promo card. The icon is loaded from a URL, and the title,
 * description and button label come from the item's remote text fields. The button text color is
 * parsed from a color string. Button taps are forwarded only to a PromoAdapter.PromoClickListener
 * passed at bind time.
 */
package app.promo.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.listener.ItemListener;
import app.promo.adapter.PromoAdapter;

import br.com.velnemex.consultafgts.R;
import br.com.velnemex.consultafgts.util.GlideImageKt;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.card.CardItem;

public final class RemoteCardViewHolder extends BaseViewHolder<CardItem> {
    public void bindRemote(@NotNull CardItem item, @Nullable ItemListener listener) {
        super.bindItem(item, listener);

        ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        TextView tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tvTitle);
        TextView tvDescription = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
        Button btAction = (MaterialButton) itemView.findViewById(R.id.btnAction);

        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color and
        // throws IllegalArgumentException on an unknown string. For example, "#FF0000" gives
        // opaque red.
        int btnColor = Color.parseColor(item.getRemoteColor());

        // The icon comes from a remote URL instead of a drawable resource, so no tint is applied
        // here.
        GlideImageKt.load(ivIcon, item.getRemoteIconUrl());

        tvTitle.setText(item.getHeading());
        tvDescription.setText(item.getSummary());

        btAction.setText(item.getLabel());
        btAction.setTextColor(btnColor);

        // Rebound on every bind, so a recycled row always reports its current item.
        btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ItemListener target = listener;
                if (target instanceof PromoAdapter.PromoClickListener) {
                    ((PromoAdapter.PromoClickListener)target).onPromoSelected(item);
                }

            }
        });
    }

    public RemoteCardViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
