/*
 * Common base for the promo card holders. It captures the item view's context on construction and
 * offers a bindItem hook that does nothing here; each subclass calls it before its own binding.
 */
package app.promo.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    @NotNull
    private final Context context;

    public BaseViewHolder(@NotNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public void bindItem(T item, @Nullable ItemListener listener) {

    }
}
