/*
 * Runs a two-step rating prompt on an AppCompatActivity. A yes/no dialog asks whether the user
 * liked the app, and on yes a RateDialogFragment offers the store page. finishOnClose decides how
 * the flow ends. When true, the activity finishes after a no answer or when the rate dialog
 * reports dismissal. When false, a no answer shows a thank-you snackbar and the activity stays
 * open.
 */
package app.ui.rating;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.R;
import app.ui.rate.RateDialogFragment;
import app.ui.util.AppShareKt;
import app.ui.util.LinkLauncherKt;
import app.ui.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RatingDialogs {
    /**
     * Bit 1 of mask sets finishOnClose to false, so 1 keeps the activity open after the dialogs.
     */
    public static void showLikeDialog$default(AppCompatActivity activity, boolean finishOnClose, int mask, Object obj) {
        if ((mask & 1) != 0) {
            finishOnClose = false;
        }
        showLikeDialog(activity, finishOnClose);
    }

    public static final void showLikeDialog(@NotNull final AppCompatActivity activity, final boolean finishOnClose) {
        Intrinsics.checkNotNullParameter(activity, "$this$askIfLiked");
        // The title puts the label from appName into the question. Yes hands the same
        // finishOnClose to showRateDialog, and the alert dialog closes itself on either button.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity).setTitle("Você gostou do " + AppShareKt.appName(activity) + '?').setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                RatingDialogs.showRateDialog(activity, finishOnClose);
            }
        }).setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // With finishOnClose set, a no answer closes the activity and skips the snackbar.
                if (finishOnClose) {
                    activity.finish();
                    return;
                }
                // Otherwise a long snackbar thanks the user while the activity stays open.
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "window");
                View decorView = window.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                // Uses the decor view's root as the anchor from which Snackbar looks for its
                // parent, so no layout-specific view is needed.
                Snackbar snackbar = Snackbar.make(decorView.getRootView(), "Obrigado pelo feedback", Snackbar.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(window.dec…k\", Snackbar.LENGTH_LONG)");
                View view = snackbar.getView();
                Intrinsics.checkNotNullExpressionValue(view, "snackbar.view");
                // Lift the snackbar a little above the bottom edge
                view.setTranslationY(ViewExtensionsKt.dpToPx(-48, Resources.getSystem().getDisplayMetrics()));
                snackbar.show();
            }
        });
        Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild…kbar.show()\n            }");
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // Showing is skipped when the activity is already finishing, since its window is about to
        // go away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Configures image, title, message, buttons and dismiss handling on a new fragment, then hands
     * it to the support fragment manager.
     */
    public static final void showRateDialog(@NotNull final AppCompatActivity activity, final boolean finishOnClose) {
        Intrinsics.checkNotNullParameter(activity, "$this$rateApp");
        RateDialogFragment rateDialogFragment = new RateDialogFragment();
        rateDialogFragment.setImage(R.drawable.img_play_star);
        rateDialogFragment.setTitle(R.string.rate_app_title);
        rateDialogFragment.setMessage(R.string.rate_app_description);
        rateDialogFragment.setNeutralButton(R.string.rate_app_neutral_title, new RateDialogFragment.NeutralListener() {
            @Override
            public void onClick(@NotNull RateDialogFragment rateAlertDialog) {
                Intrinsics.checkNotNullParameter(rateAlertDialog, "rateAlertDialog");
                // Neutral only dismisses; any finishing is left to the dismiss listener.
                rateAlertDialog.dismiss();
            }
        });
        rateDialogFragment.setPositiveButton(R.string.rate_app_positive_title, new RateDialogFragment.PositiveListener() {
            @Override
            public void onClick(@NotNull RateDialogFragment rateAlertDialog) {
                Intrinsics.checkNotNullParameter(rateAlertDialog, "rateAlertDialog");
                // Mask 1 makes launchGooglePlay$default use the activity's own package name, which
                // opens this app's store page.
                LinkLauncherKt.launchGooglePlay$default(activity, null, 1, null);
                rateAlertDialog.dismiss();
            }
        });
        rateDialogFragment.setOnDismissListener(new RateDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                // With finishOnClose true, the activity finishes when the rate dialog reports
                // dismissal.
                if (finishOnClose) {
                    activity.finish();
                }
            }
        });
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The fragment is shown with an empty tag.
        rateDialogFragment.show(fragmentManager, "");
    }
}
