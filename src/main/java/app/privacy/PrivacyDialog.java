/*
 * Shows two Material dialogs over the given activity and stores the user's answers in the default
 * SharedPreferences. The first is an intro listing the security items; the second is a
 * single-choice theme picker. showIntroIfNeeded reads the "already_shown_dialog_privacy" flag and
 * shows the intro only while it is false, and the intro's positive button sets it. The theme
 * picker preselects the index stored under "theme", saves the tapped index and applies the
 * matching night mode. That same key is read by AppThemeKt.setAppTheme. Preferences are fetched
 * lazily through PreferencesProvider and shared by every read and save.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.commonui.R;
import app.security.SecurityAdapter;
import com.example.app.commonui.security.data.SecurityItems;
import app.analytics.PrefsHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class PrivacyDialog {
    private final Activity activity;
    /**
     * Kotlin's lazy runs PreferencesProvider once, on the first getPreferences call, and reuses
     * the result afterwards.
     */
    private final Lazy preferences;

    public PrivacyDialog(@NotNull Activity activity) {
        this.activity = activity;
        this.preferences = LazyKt.lazy(new PreferencesProvider());
    }

    private final boolean isIntroShown() {
        Object string;
        Boolean value;
        SharedPreferences preferences = getPreferences();
        String str = null;
        // Must match the key written in saveIntroShown, or the intro would keep reappearing.
        String key = "already_shown_dialog_privacy";
        Boolean defaultValue = false;
        // Reads the stored value with the getter matching the requested type
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            string = preferences.getString(key, str);
            value = (Boolean) string;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            string = preferences.getInt(key, -1);
            value = (Boolean) string;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            // A Boolean request is served by this getter. With nothing stored it yields false, so
            // the first showIntroIfNeeded call shows the dialog.
            value = preferences.getBoolean(key, defaultValue.booleanValue());
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            string = preferences.getFloat(key, -1.0F);
            value = (Boolean) string;
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            string = preferences.getLong(key, -1L);
            value = (Boolean) string;
        }

        // A null result counts as already shown.
        return value != null ? value.booleanValue() : true;
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences.getValue();
    }

    private final int getTheme() {
        Object string;
        Integer value;
        SharedPreferences preferences = getPreferences();
        String str = null;
        String key = "theme";
        // Index 2 is the third list entry, so with nothing saved the picker preselects the system
        // or battery option.
        Integer defaultValue = 2;
        // Reads the stored value with the getter matching the requested type
        KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            String str2;
            if ((Object) defaultValue instanceof String) {
                str2 = (String) (Object) defaultValue;
            } else {
                str2 = str;
            }
            string = preferences.getString(key, str2);
            value = (Integer) string;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            int n;
            if (defaultValue != null) {
                n=defaultValue;
            }else{
                n=-1;
            }
            // An Integer request is served by getInt, with 2 as the fallback when the key is
            // absent.
            value = preferences.getInt(key, n);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            Boolean bool;
            if ((Object) defaultValue instanceof Boolean) {
                bool = (Boolean) (Object) defaultValue;
            } else {
                bool = null;
            }
            string = preferences.getBoolean(key, bool != null ? bool.booleanValue() : false);
            value = (Integer) string;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            Float num;
            float f;
            if ((Object) defaultValue instanceof Float) {
                num = (Float) (Object) defaultValue;
            } else {
                num = null;
            }
            if(num != null){
                f=num.floatValue();
            }else{
                f=-1.0F;
            }
            string = preferences.getFloat(key, f);
            value = (Integer) string;
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            Long lng;
            long longValue;
            if ((Object) defaultValue instanceof Long) {
                lng = (Long) (Object) defaultValue;
            } else {
                lng = null;
            }
            if(lng != null){
                longValue=lng.longValue();
            }else{
                longValue=-1L;
            }
            string = preferences.getLong(key, longValue);
            value = (Integer) string;
        }

        // Returns the stored index, or 2 when the result is null.
        return value != null ? value.intValue() : 2;
    }

    private final void saveIntroShown(boolean value) {
        // Writes under the same key that isIntroShown reads.
        PrefsHelper.INSTANCE.putValue(getPreferences(),"already_shown_dialog_privacy",value);
    }

    private final void saveTheme(int value) {
        // The index written here is the one setAppTheme maps to a night mode.
        PrefsHelper.INSTANCE.putValue(getPreferences(),"theme",value);
    }

    public final void showIntroDialog() {
        // Inflated without a parent because the dialog's setView attaches it.
        View view = activity.getLayoutInflater().inflate(R.layout.common_ui_dialog_intro, null);
        RecyclerView recyclerView = view.findViewById(R.id.rvSecurity);

        // The list comes from SecurityItems. Each row is built by SecurityAdapter.
        recyclerView.setAdapter(new SecurityAdapter(activity, SecurityItems.INSTANCE.getItems()));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity).setTitle("Segurança e Privacidade");
        builder.setView(view);
        // This button is the only place the flag is set, so closing the dialog any other way
        // leaves it false and the intro shows again on the next showIntroIfNeeded.
        builder.setPositiveButton("Entendi!", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PrivacyDialog.this.saveIntroShown(true);
            }
        });

        Dialog dialog = builder.create();

        // A failure to show is printed and swallowed, so the caller carries on and the flag stays
        // unset.
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showThemeDialog() {
        String[] array;

        // The third label follows the API level so that it describes the mode case 2 applies
        // below: follow-system from Android P (API 28) on, auto-battery before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            array = new String[]{"Claro", "Escuro", "Padrão do sistema"};
        } else {
            array = new String[]{"Claro", "Escuro", "Economia de bateria"};
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("Tema do App");

        // The checked item is the stored index. Each tap saves and applies the new choice at once;
        // no confirm button is needed.
        builder.setSingleChoiceItems(array, getTheme(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The index is saved before the mode changes, so the stored choice is already in
                // place when the night mode is applied.
                saveTheme(which);
                // This must mirror the mapping in setAppTheme.
                switch (which) {
                    case 0:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case 1:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case 2:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                        }
                        break;
                }

                // Each tap closes the dialog after the mode is set.
                dialog.dismiss();
            }
        });

        builder.show();
    }

    public final void showIntroIfNeeded() {
        if (!isIntroShown()) {
            showIntroDialog();
        }
    }

    /**
     * An inner class, so invoke can reach the outer activity to look up its default preferences.
     */
    private final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        PreferencesProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final SharedPreferences invoke() {
            return PrefsHelper.INSTANCE.getDefaultPrefs(activity);
        }
    }
}
