/*
 * Gets the app's default SharedPreferences and writes one typed value into a given preferences
 * object. putValue picks the editor method from the value's runtime type, so the stored type
 * follows the boxed Java type passed in. It then commits with apply.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    @NotNull
    public final SharedPreferences getDefaultPrefs(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check on the next line throws a NullPointerException if the platform returns null,
        // so callers always get a usable object.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
        return defaultSharedPreferences;
    }

    public final void putValue(@NotNull SharedPreferences sharedPreferences, @NotNull String key, @Nullable Object value) {
        SharedPreferences.Editor edit;
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$set");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value is stored as a null String
        if (value == null || value instanceof String) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            edit = editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            edit = editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            edit = editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            edit = editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            edit = editor.putLong(key, ((Number) value).longValue());
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // Each branch leaves its editor in edit. apply updates the in-memory values now and writes
        // to disk in the background, returning no success flag.
        edit.apply();
    }
}
