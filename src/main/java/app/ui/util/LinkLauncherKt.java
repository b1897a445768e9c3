package app.ui.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LinkLauncherKt {
    /**
     * Bit 1 of mask swaps in this context's own package name, so 1 opens the store page of the
     * running app.
     */
    public static void launchGooglePlay$default(Context context, String appPackageName, int mask, Object obj) {
        if ((mask & 1) != 0) {
            appPackageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(appPackageName, "packageName");
        }
        launchGooglePlay(context, appPackageName);
    }

    public static final void launchGooglePlay(@NotNull Context context, @NotNull String appPackageName) {
        Intrinsics.checkNotNullParameter(context, "$this$launchGooglePlay");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            // This second start has no catch, so an ActivityNotFoundException here reaches the
            // caller.
            context.startActivity(new Intent("android.intent.action.VIEW", webUri));
        }
    }

    public static final void launchUrl(@NotNull Context context, @NotNull String url) {
        Intrinsics.checkNotNullParameter(context, "$this$launchUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
