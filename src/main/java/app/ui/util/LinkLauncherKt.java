package app.ui.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LinkLauncherKt {
    /**
     * Bit 1 of i swaps in this context's own package name, so i = 1 opens the store page of the
     * running app.
     */
    public static void launchGooglePlay$default(Context launchGooglePlay, String appPackageName, int i, Object obj) {
        if ((i & 1) != 0) {
            appPackageName = launchGooglePlay.getPackageName();
            Intrinsics.checkNotNullExpressionValue(appPackageName, "packageName");
        }
        launchGooglePlay(launchGooglePlay, appPackageName);
    }

    public static final void launchGooglePlay(@NotNull Context launchGooglePlay, @NotNull String appPackageName) {
        Intrinsics.checkNotNullParameter(launchGooglePlay, "$this$launchGooglePlay");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        // The market scheme resolves only when a store app is installed; otherwise startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            launchGooglePlay.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            launchGooglePlay.startActivity(new Intent("android.intent.action.VIEW", webUri));
        }
    }

    /**
     * Any failure to start the view, including no matching app, is printed and swallowed; the
     * caller gets no signal.
     */
    public static final void launchUrl(@NotNull Context launchUrl, @NotNull String url) {
        Intrinsics.checkNotNullParameter(launchUrl, "$this$launchUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        try {
            launchUrl.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
