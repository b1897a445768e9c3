/*
 * Maps the theme index that PrivacyDialog's picker saves under "theme" to an AppCompat default
 * night mode.
 */
package app.theme;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import app.analytics.PrefsHelper;

import org.jetbrains.annotations.NotNull;

public final class AppThemeKt {
    // Applies the saved theme choice as the default night mode
    public static final void setAppTheme(@NotNull Context context) {
    // When nothing is saved the -1 fallback hits the default case, so the night mode is left as it
    // is. Index 2 picks follow-system from API 28 on and auto-battery below that.
    switch (PrefsHelper.INSTANCE.getDefaultPrefs(context).getInt("theme", -1)) {
        case 0:
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); return;
        case 1:
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); return;
        case 2:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
            }
            return;
        default: return;
    }
}
}
