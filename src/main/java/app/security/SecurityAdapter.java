/*
 * Lists the given SecurityItem entries in a RecyclerView. onCreateViewHolder inflates
 * common_ui_security_item with the stored context and wraps each row in a SecurityViewHolder.
 * onBindViewHolder passes the item at each position to that holder's bind. The item count is the
 * list's size, and the list is kept by reference, not copied.
 */
package app.security;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.app.commonui.R;
import com.example.app.commonui.security.data.SecurityItem;
import com.example.app.commonui.security.holder.SecurityViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecurityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private final List<SecurityItem> items;
    private final Context context;

    public SecurityAdapter(@Nullable Context context, @NotNull List<SecurityItem> data) {
        super();
        this.context = context;
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SecurityItem item = this.items.get(position);
        // Holders of any other type are left unbound.
        if (holder instanceof SecurityViewHolder) {
            ((SecurityViewHolder) holder).bind(item);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with false lets RecyclerView attach the row itself while still
        // applying the parent's layout parameters.
        View itemView = inflater.inflate(R.layout.common_ui_security_item, viewGroup, false);

        return new SecurityViewHolder(itemView);
    }
}
