/*
 * Builds share intents for a text message and reads the app's display label. shareApp first
 * targets the WhatsApp package. If that package is not installed, getPackageInfo throws
 * NameNotFoundException, and a plain text/plain share goes to a chooser open to any app.
 * shareApp$default fills in a default title and a message that names the app and links its store
 * page.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppShareKt {
    public static final void shareApp(@NotNull final Activity activity, @NotNull String title, @NotNull String message) {
        Intrinsics.checkNotNullParameter(activity, "$this$shareApp");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        PackageManager packageManager = activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
        try {
            // Share straight to WhatsApp when it is installed
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // getPackageInfo serves only as an installed check, since the packageName it returns
            // equals the queried name. A missing package throws before startActivity runs.
            intent.setPackage(packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA).packageName);
            intent.putExtra("android.intent.extra.TEXT", message);
            // The chooser wraps a package-bound intent, so it lists only that package's targets.
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (PackageManager.NameNotFoundException e) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", message);
            intent.setType("text/plain");
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * Bit 1 of mask picks the default title and bit 2 the default message; 3 replaces both, 0 keeps
     * the given values.
     */
    public static void shareApp$default(Activity activity, String title, String message, int mask, Object obj) {
        if ((mask & 1) != 0) {
            title = "Enviar Para";
        }
        if ((mask & 2) != 0) {
            message = "Baixe agora o Aplicativo " + appName(activity) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        }
        shareApp(activity, title, message);
    }

    @NotNull
    public static final CharSequence appName(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$appName");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        // loadLabel falls back to the package name when the app has no label.
        CharSequence loadLabel = applicationInfo.loadLabel(packageManager);
        Intrinsics.checkNotNullExpressionValue(loadLabel, "applicationInfo.loadLabel(packageManager)");
        return loadLabel;
    }
}
