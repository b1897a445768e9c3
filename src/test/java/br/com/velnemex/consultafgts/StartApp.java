package br.com.velnemex.consultafgts;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velnemex.consultafgts.views.activities.MainActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of README's start command, not a test of a job: starts the app as Android does
 * (the manifest's MainApp, then the launcher MainActivity) and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        // Every card of the list, also those below the screen's edge
        RecyclerView cards = activity.findViewById(R.id.rvCards);
        RecyclerView.Adapter adapter = cards.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.tvTitle);
            TextView button = holder.itemView.findViewById(R.id.btnAction);
            System.out.println(title == null ? "Card: (ad slot, empty)"
                    : "Card: " + title.getText() + " [" + button.getText() + "]");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView dialogTitle = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            System.out.println("Dialog: " + (dialogTitle == null ? "" : dialogTitle.getText()));
        }
    }
}
