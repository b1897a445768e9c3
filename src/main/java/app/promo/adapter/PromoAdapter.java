package app.promo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.card.CardItem;
import app.listener.ItemListener;
import app.promo.holder.AdViewHolder;
import app.promo.holder.BaseViewHolder;
import app.promo.holder.IconCardViewHolder;
import app.promo.holder.RemoteCardViewHolder;
import app.promo.PromoProvider;

import br.com.velnemex.consultafgts.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows promo cards in a RecyclerView. getItemViewType maps ADS to -1, REMOTE to 1 and everything
 * else to 0. onCreateViewHolder turns those codes into an ad, remote or icon holder, and
 * onBindViewHolder dispatches to the matching bind method by holder class. Both the whole row and
 * the holders' buttons report taps through one optional PromoClickListener.
 */
public final class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<CardItem> items;
    /**
     * May be null. Holders receive the value current at bind time, while the row click reads it
     * again at click time.
     */
    private PromoAdapter.PromoClickListener clickListener;

    public PromoAdapter(@Nullable Context context, @NotNull List<CardItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * These codes must stay in step with the checks in onCreateViewHolder. For example, a REMOTE
     * item gives 1 and gets a RemoteCardViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        Enum<?> type = this.items.get(position).getType();
        int id;
        if (type == PromoProvider.PromoType.ADS) {
            id = -1;
        } else if (type == PromoProvider.PromoType.REMOTE) {
            id = 1;
        } else {
            id = 0;
        }

        return id;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        CardItem item = this.items.get(position);
        // A holder that is none of the three classes gets no content binding, only the row click
        // below.
        if (holder instanceof IconCardViewHolder) {
            ((IconCardViewHolder)holder).bindIcon(item, this.clickListener);
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).bindAd(item, this.clickListener);
        } else if (holder instanceof RemoteCardViewHolder) {
            ((RemoteCardViewHolder)holder).bindRemote(item, this.clickListener);
        }

        // A new listener is set on each bind, replacing the one from the row's previous item when
        // the view is recycled. It fetches the listener when tapped, so calling setClickListener
        // later still reaches rows already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PromoAdapter.PromoClickListener listener = PromoAdapter.getClickListener(PromoAdapter.this);
                if (listener != null) {
                    listener.onPromoSelected(item);
                }

            }
        });
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder<CardItem> holder;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view;
        // The remote and icon holders share the card layout and differ only in how they fill it;
        // only ads use a separate layout.
        if (viewType != -1) {
            if (viewType != 1) {
                view = inflater.inflate(R.layout.common_ui_item_card, viewGroup, false);
                holder = new IconCardViewHolder(view);
            } else {
                view = inflater.inflate(R.layout.common_ui_item_card, viewGroup, false);
                holder = new RemoteCardViewHolder(view);
            }
        } else {
            view = inflater.inflate(R.layout.common_ui_item_ad_card, viewGroup, false);
            holder = new AdViewHolder(view);
        }

        return holder;
    }

    public final void setClickListener(@Nullable PromoAdapter.PromoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Static accessor that the anonymous row click listener uses to read the current listener at
     * click time.
     */
    public static final PromoAdapter.PromoClickListener getClickListener(PromoAdapter adapter) {
        return adapter.clickListener;
    }

    public interface PromoClickListener extends ItemListener {
        void onPromoSelected(@NotNull CardItem item);
    }
}
