/*
 * Drives MainActivity under Robolectric and checks each job of the main screen: the intro dialog,
 * card routing and analytics, the security screen, rating and the back question, sharing, theme
 * choice, the ad menu, the news tab's WebView and the link extras. Every test starts the activity
 * through start(), which runs the whole lifecycle and then drains the main looper so that posted
 * work has run before any assertion. Analytics calls are recorded by ShadowFirebaseAnalytics,
 * whose events are cleared before each test, and the process-wide night mode is reset after each
 * one. The 400x2400dp qualifier matters because card() reads view holders, and RecyclerView only
 * has holders for rows it has laid out.
 */
package br.com.velnemex.consultafgts;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.PrefsHelper;
import app.ui.rate.RateDialogFragment;

import br.com.velnemex.consultafgts.views.activities.DuvidasListaActivity;
import br.com.velnemex.consultafgts.views.activities.MainActivity;
import br.com.velnemex.consultafgts.views.activities.SaqueAniversarioActivity;
import br.com.velnemex.consultafgts.views.activities.SaqueEmergencialActivity;

import com.example.app.commonui.security.data.SecurityItems;
import com.google.android.material.tabs.TabLayout;
import com.mobapps.commons.ui.security.ui.activity.SecurityAndPrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: start, cards, security, rate, share, theme, ads menu, news tab, links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = ShadowFirebaseAnalytics.class,
        instrumentedPackages = "com.google.firebase.analytics")
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearEvents() {
        // The shadow's events and params are static, so without clearing they would leak from one
        // test into the next.
        ShadowFirebaseAnalytics.events.clear();
        ShadowFirebaseAnalytics.params.clear();
    }

    @After
    public void resetNightMode() {
        // Theme tests change the default night mode for the whole process; resetting it keeps
        // later tests from starting themed.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private MainActivity start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in order, and idling the looper
        // then runs anything posted during start-up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private MainActivity start() {
        return start(new Intent(app, MainActivity.class));
    }

    private View card(MainActivity activity, int position) {
        RecyclerView cards = activity.findViewById(R.id.rvCards);
        // Throws NullPointerException when the row has no view holder, which happens for a row
        // that was not laid out.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstStartShowsTheIntroUntilItIsAcknowledged() {
        MainActivity activity = start();
        assertEquals("Consulta FGTS", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Principal", tabs.getTabAt(0).getText().toString());
        assertEquals("Notícias", tabs.getTabAt(1).getText().toString());

        // On a first start the intro is the only dialog, so the latest dialog is the intro.
        AlertDialog intro = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        assertNotNull(Views.findText(intro.getWindow().getDecorView(), "Segurança e Privacidade"));
        RecyclerView items = intro.findViewById(R.id.rvSecurity);
        // The intro lists the same SecurityItems as the security screen, with one row for each
        // item.
        assertEquals(SecurityItems.INSTANCE.getItems().size(), items.getAdapter().getItemCount());
        assertNotNull(Views.findText(items, SecurityItems.INSTANCE.getItems().get(0).getTitle()));

        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's posted work finish before the saved flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsHelper.INSTANCE.getDefaultPrefs(app).getBoolean("already_shown_dialog_privacy", false));
        start();
        // A second start creates no new dialog: the latest one is still the old intro, now
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog() == intro && !intro.isShowing());
    }

    @Test
    public void cardsAreListedAndEachRoutesToItsJob() {
        MainActivity activity = start();
        RecyclerView cards = activity.findViewById(R.id.rvCards);
        // Without the remote card there are seven cards: 0 emergency, 1 birthday, 2 ad slot, 3
        // FAQ, 4 security, 5 rate and 6 share.
        assertEquals(7, cards.getAdapter().getItemCount());
        assertNotNull(Views.findText(card(activity, 0), "Saque FGTS Emergencial"));
        assertNotNull(Views.findText(card(activity, 1), "Saque Aniversário FGTS"));
        assertEquals(View.GONE, card(activity, 2).findViewById(R.id.adViewNative).getVisibility());
        assertNotNull(Views.findText(card(activity, 3), "Dúvidas Frequentes"));
        assertNotNull(Views.findText(card(activity, 6), "Compartilhar"));

        // Both a click on the whole card and a click on its btnAction route; card 1 is checked
        // through the button.
        card(activity, 0).performClick();
        assertEquals(SaqueEmergencialActivity.class.getName(), Views.nextStarted().getComponent().getClassName());
        // Each card click logs FGTS_CLICOU_CARD with the card's name as a parameter, plus a second
        // event whose name ends with that card name.
        assertEquals("SAQUE_EMERGENCIAL", ShadowFirebaseAnalytics.paramsOf("FGTS_CLICOU_CARD").getString("card"));
        assertTrue(ShadowFirebaseAnalytics.events.contains("FGTS_CLICOU_CARD_SAQUE_EMERGENCIAL"));

        Views.click(card(activity, 1), R.id.btnAction);
        assertEquals(SaqueAniversarioActivity.class.getName(), Views.nextStarted().getComponent().getClassName());
        card(activity, 3).performClick();
        assertEquals(DuvidasListaActivity.class.getName(), Views.nextStarted().getComponent().getClassName());
        // The ad card starts no activity but is still logged like the others.
        card(activity, 2).performClick();
        assertNull(Views.nextStarted());
        assertTrue(ShadowFirebaseAnalytics.events.contains("FGTS_CLICOU_CARD_ADS"));
    }

    @Test
    public void securityCardAndAboutMenuOpenTheSecurityScreen() {
        MainActivity activity = start();
        // Card 4 and the about menu item both lead to SecurityAndPrivacyActivity.
        Views.click(card(activity, 4), R.id.btnAction);
        Intent intent = Views.nextStarted();
        assertEquals(SecurityAndPrivacyActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(SecurityAndPrivacyActivity.class.getName(), Views.nextStarted().getComponent().getClassName());

        // The captured intent builds the real screen so that its toolbar title, list size and up
        // handling can be checked.
        SecurityAndPrivacyActivity screen = Robolectric.buildActivity(SecurityAndPrivacyActivity.class, intent).setup().get();
        assertEquals("Segurança e Privacidade", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView items = screen.findViewById(R.id.rvSecurity);
        assertEquals(SecurityItems.INSTANCE.getItems().size(), items.getAdapter().getItemCount());
        assertTrue(screen.onSupportNavigateUp());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateCardOpensTheStorePageAndBackAsksIfLiked() {
        MainActivity activity = start();
        // The rate card shows RateDialogFragment under an empty tag, which is how it is looked up
        // here.
        card(activity, 5).performClick();
        ShadowLooper.idleMainLooper();
        RateDialogFragment rate = (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(Views.findText(rate.getView(), "Avalie o aplicativo"));
        // The positive button opens the market URI and removes the fragment, while the main screen
        // stays open.
        Views.click(rate.getView(), R.id.btnActionPositive);
        Intent store = Views.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=br.com.velnemex.consultafgts", store.getDataString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
        assertFalse(activity.isFinishing());

        // Back on the main screen asks whether the user liked the app, and a yes brings the rate
        // fragment back.
        activity.onBackPressed();
        AlertDialog liked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(Views.findText(liked.getWindow().getDecorView(), "Você gostou do Consulta FGTS?"));
        liked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(""));

        // On a fresh activity, answering no to the same question lets back finish the screen.
        MainActivity other = start();
        other.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareCardOpensAChooserWithTheDownloadMessage() {
        MainActivity activity = start();
        Views.click(card(activity, 6), R.id.btnAction);
        Intent chooser = Views.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Baixe agora o Aplicativo Consulta FGTS "
                + "https://play.google.com/store/apps/details?id=br.com.velnemex.consultafgts",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // No package is set because WhatsApp is not installed here, unlike the share test in
        // AppRulesTest.
        assertNull(share.getPackage());
    }

    @Test
    public void themeChoiceIsSavedAppliedAndAppliedAgainAtTheNextStart() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_theme);
        AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rows run light, dark, system, so index 2 is Padrão do sistema.
        assertEquals("Padrão do sistema", themes.getListView().getAdapter().getItem(2));
        // Picking index 1 applies dark mode at once, saves 1 under theme and logs
        // CLICOU_TROCAR_TEMA.
        themes.getListView().performItemClick(null, 1, 1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, PrefsHelper.INSTANCE.getDefaultPrefs(app).getInt("theme", -1));
        assertTrue(ShadowFirebaseAnalytics.events.contains("CLICOU_TROCAR_TEMA"));

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Clearing the mode and running Application.onCreate again shows that the saved choice is
        // applied again when the app starts.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void adMenuAsksForAnInterstitialAndKeepsTheMainScreen() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_ad);
        // The ad menu neither finishes the screen nor starts an activity, which is all this test
        // can observe.
        assertFalse(activity.isFinishing());
        assertNull(Views.nextStarted());
    }

    @Test
    public void newsTabLoadsItsPageAndBlanksItWhenLeft() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The second fragment in the manager is the news page.
        Fragment news = activity.getSupportFragmentManager().getFragments().get(1);
        WebView web = news.getView().findViewById(R.id.webview);
        View progress = news.getView().findViewById(R.id.progress);
        assertEquals("https://www.idinheiro.com.br", shadowOf(web).getLastLoadedUrl());
        // While the page loads, the progress view shows and the WebView stays hidden.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // Calling onPageFinished by hand stands for the load completing, and it swaps which of the
        // two views is visible.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.idinheiro.com.br");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        tabs.getTabAt(0).select();
        // Leaving the tab loads about:blank, and coming back loads the page again with the
        // progress view showing.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        tabs.getTabAt(1).select();
        assertEquals("https://www.idinheiro.com.br", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void newsTabStaysSelectedOnReturnAndStillBlanksAfterRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // A full stop-and-restart cycle keeps the pager on page 1 instead of going back to the
        // first tab.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, pager.getCurrentItem());

        // Recreation replaces the fragments, so old references are stale.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // The restored news fragment is found by the tag FragmentPagerAdapter gives its pages,
        // android:switcher, the pager id and the position.
        Fragment news = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // Blanking on a tab change still works for the restored fragment.
        assertEquals("about:blank", shadowOf((WebView) news.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void appLinkOpensAndClosesWhileAPlainLinkGoesOnToTheMainScreen() {
        // Both URLs get a viewer before start, so the VIEW intents have a target.
        Views.addViewer("http://example.com/app");
        Views.addViewer("https://example.com/news");

        MainActivity closed = start(new Intent(app, MainActivity.class).putExtra("app", "example.com/app"));
        assertEquals("http://example.com/app", Views.nextStarted().getDataString());
        assertTrue(closed.isFinishing());

        // The link extra opens its URL, but the main screen stays up with its cards.
        MainActivity main = start(new Intent(app, MainActivity.class).putExtra("link", "https://example.com/news"));
        assertEquals("https://example.com/news", Views.nextStarted().getDataString());
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.rvCards));
    }
}
