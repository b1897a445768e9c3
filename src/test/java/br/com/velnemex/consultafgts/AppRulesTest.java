/*
 * Checks helper code directly under Robolectric, with Firebase Analytics replaced by a shadow: the
 * promo card list with and without the ad-free flag, the saved intro flag and theme index, typed
 * preference writes, link launching and share routing. The tests steer the code under test through
 * the application's default preferences. reset() restores the ad-free flag and the global night
 * mode after each test, because both are process-wide and would otherwise carry into later tests.
 */
package br.com.velnemex.consultafgts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.AdsStatus;
import app.analytics.PrefsHelper;
import app.card.CardItem;
import app.privacy.PrivacyDialog;
import app.promo.PromoProvider;
import app.theme.AppThemeKt;
import app.ui.util.AppShareKt;
import app.ui.util.LinkLauncherKt;

import br.com.velnemex.consultafgts.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules under the jobs: the card list, the intro flag and theme, preferences, links and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AppRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the store that PrefsHelper and the app read, so values committed here decide what
     * the code under test sees.
     */
    private final SharedPreferences prefs = PrefsHelper.INSTANCE.getDefaultPrefs(app);

    @After
    public void reset() {
        AdsStatus.setAdFree(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /**
     * Reduces cards to their type enums so that list contents can be checked without relying on
     * CardItem equality.
     */
    private static List<Enum<?>> types(List<CardItem> cards) {
        List<Enum<?>> types = new ArrayList<>();
        for (CardItem card : cards) {
            types.add(card.getType());
        }
        return types;
    }

    @Test
    public void promoListDropsTheAdSlotForAdFreeUsersAndTheRemoteCardWhileOff() {
        // get() without setup returns an activity that has not been created, which is enough to
        // serve as the Context for buildPromos.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Enum<?>> all = types(PromoProvider.INSTANCE.buildPromos(activity));
        assertTrue(all.contains(PromoProvider.PromoType.ADS));
        // No remote config enables the remote card in this class, so it stays out of the list.
        assertFalse(all.contains(PromoProvider.PromoType.REMOTE));
        AdsStatus.setAdFree(true);
        List<Enum<?>> adFree = types(PromoProvider.INSTANCE.buildPromos(activity));
        assertFalse(adFree.contains(PromoProvider.PromoType.ADS));
        // The ad-free list is exactly one shorter, so the flag removes the ad slot and leaves
        // every other card in place.
        assertEquals(all.size() - 1, adFree.size());
    }

    @Test
    public void introShowsOnlyUntilSeenAndThemeDialogChecksTheSavedChoice() {
        // commit writes synchronously, so the activity built next already sees the intro as seen
        // and theme 0 as saved.
        prefs.edit().putBoolean("already_shown_dialog_privacy", true).putInt("theme", 0).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No dialog at all shows that a user who has already seen the intro does not get it again
        // on start.
        assertNull(ShadowDialog.getLatestDialog());
        new PrivacyDialog(activity).showThemeDialog();
        AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The saved index 0 comes back as the checked row of the theme list.
        assertEquals(0, themes.getListView().getCheckedItemPosition());
    }

    @Test
    public void savedThemeMapsToItsNightMode() {
        // With no saved theme the mode stays unspecified; index 0 maps to MODE_NIGHT_NO and 2 to
        // MODE_NIGHT_FOLLOW_SYSTEM, while index 1 is checked in MainScreenTest.
        AppThemeKt.setAppTheme(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putInt("theme", 0).commit();
        AppThemeKt.setAppTheme(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putInt("theme", 2).commit();
        AppThemeKt.setAppTheme(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void putValueWritesEachTypeWithItsOwnPutter() {
        PrefsHelper.INSTANCE.putValue(prefs, "s", "texto");
        PrefsHelper.INSTANCE.putValue(prefs, "i", 3);
        PrefsHelper.INSTANCE.putValue(prefs, "b", true);
        PrefsHelper.INSTANCE.putValue(prefs, "f", 1.5f);
        PrefsHelper.INSTANCE.putValue(prefs, "l", 9L);
        // Key n is written and then given null, and no string remains under it afterwards.
        PrefsHelper.INSTANCE.putValue(prefs, "n", "texto");
        PrefsHelper.INSTANCE.putValue(prefs, "n", null);
        assertEquals("texto", prefs.getString("s", null));
        assertEquals(3, prefs.getInt("i", 0));
        assertTrue(prefs.getBoolean("b", false));
        assertEquals(1.5f, prefs.getFloat("f", 0f), 0f);
        assertEquals(9L, prefs.getLong("l", 0L));
        assertNull(prefs.getString("n", null));
        // A Double has no matching putter, so putValue rejects it with
        // UnsupportedOperationException rather than storing it as a float.
        assertThrows(UnsupportedOperationException.class, () -> PrefsHelper.INSTANCE.putValue(prefs, "d", 2.0));
    }

    @Test
    public void appLinkThatNothingOpensStillClosesTheScreen() {
        // The app extra makes MainActivity open a link and close; nothing is started for this URL,
        // yet the screen still finishes.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("app", "https://example.com/none")).setup().get();
        assertNull(Views.nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeLinkFallsBackToTheWebAndBrokenUrlsAreSwallowed() {
        // checkActivities(true) makes Robolectric fail any start that no registered activity can
        // handle, as a device would.
        shadowOf(app).checkActivities(true);
        Views.addViewer("https://play.google.com/store/apps/details?id=br.com.velnemex.consultafgts");
        // The market intent has no handler here, so launchGooglePlay falls back to the web store
        // URL registered just above.
        LinkLauncherKt.launchGooglePlay(app, "br.com.velnemex.consultafgts");
        assertEquals("https://play.google.com/store/apps/details?id=br.com.velnemex.consultafgts",
                Views.nextStarted().getDataString());
        // The scheme nothing has no handler; launchUrl absorbs the failure and starts nothing.
        LinkLauncherKt.launchUrl(app, "nothing://opens");
        assertNull(Views.nextStarted());
    }

    @Test
    public void shareGoesToWhatsAppWhenItIsInstalled() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp is all that is needed for shareApp to treat
        // WhatsApp as present.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppShareKt.shareApp(activity, "Enviar Para", "Baixe");
        // The share intent travels under EXTRA_INTENT of the started intent, pinned to the
        // WhatsApp package with the message as text.
        Intent share = Views.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Baixe", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
