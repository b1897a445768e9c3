package br.com.velnemex.consultafgts.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.pager.MainPagerAdapter;

import br.com.velnemex.consultafgts.R;

import com.ads.lib.core.AdsManager;
import app.analytics.AnalyticsKt;
import app.link.DeepLinkActivity;
import app.privacy.PrivacyDialog;
import app.ui.rating.RatingDialogs;
import com.google.android.material.tabs.TabLayout;
import com.mobapps.commons.ui.security.ui.activity.SecurityAndPrivacyActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends DeepLinkActivity rather than BaseActivity, so it holds its own lazily built AdsManager
 * and its own back and menu handling.
 */
public final class MainActivity extends DeepLinkActivity {
  @NotNull private final Lazy adsManager;
  private HashMap cachedViews;
  private PageChangeListener pageChangeListener;

  public MainActivity() {
    /** Creates the ads manager bound to this activity on first use */
    final class AdsManagerInitializer extends Lambda<AdsManager> implements Function0<AdsManager> {
      AdsManagerInitializer() {
        super(0);
      }

      @Override
      public final AdsManager invoke() {
        return AdsManager.from(MainActivity.this);
      }
    }
    // Deferred to the first getAdsManager() call, because the constructor runs before the
    // activity's context is attached.
    adsManager = LazyKt.lazy(new AdsManagerInitializer());
  }

  /** Sets up the main pager and its page listener */
  private void setupViewPager() {
    // Called from every onResume, so each return to the foreground builds a new adapter for the
    // pager, and the page on screen and the one page listener are carried over to it.
    FragmentManager fragmentManager = getSupportFragmentManager();
    MainPagerAdapter adapter = new MainPagerAdapter(MainActivity.this, fragmentManager);
    ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
    // The cache can return null for an id not in the layout, hence the checks before each use.
    if (viewPager != null) {
      // A new adapter puts the pager back on its first page; with no adapter yet, the pager
      // applies its restored page by itself.
      boolean resumed = viewPager.getAdapter() != null;
      int currentItem = viewPager.getCurrentItem();
      viewPager.setAdapter(adapter);
      if (resumed) {
        viewPager.setCurrentItem(currentItem, false);
      }
    }

    ViewPager listenedPager = (ViewPager) findCachedViewById(R.id.viewPager);

    if (listenedPager != null) {
      listenedPager.removeOnPageChangeListener(pageChangeListener);
      pageChangeListener = new PageChangeListener(adapter);
      listenedPager.addOnPageChangeListener(pageChangeListener);
    }
  }

  @Override /* DeepLinkActivity */
  public void onNoUrl() {
    // This callback is the only place here that calls showAdsIfNeeded.
    getAdsManager().showAdsIfNeeded();
  }

  /**
   * Same per-instance cache as the other activities: a null result is kept as null and searched
   * for again next call.
   */
  public View findCachedViewById(int id) {
    if (cachedViews == null) {
      cachedViews = new HashMap<>();
    }
    View view = (View) cachedViews.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      cachedViews.put(Integer.valueOf(id), view);
    }
    return view;
  }

  @NotNull
  public final AdsManager getAdsManager() {
    return (AdsManager) adsManager.getValue();
  }

  /** Back press opens the rating dialog */
  @Override
  public void onBackPressed() {
    // super is not called, so back never finishes this activity by itself.
    RatingDialogs.showLikeDialog(this, true);
  }

  /**
   * Main action of the activity. 1. Set layout 2. Initialize UI 3. Show privacy dialog
   */
  @Override /* DeepLinkActivity */
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_main);

    // Uses findViewById directly, so the toolbar is not stored in cachedViews.
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

    /* hide back button */
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.app_name);
    }
    ActionBar actionBarWithoutHome = getSupportActionBar();
    if (actionBarWithoutHome != null) {
      actionBarWithoutHome.setDisplayHomeAsUpEnabled(false);
    }
    // Called on each onCreate, including recreations; whether the intro appears is decided inside
    // PrivacyDialog.
    new PrivacyDialog(this).showIntroIfNeeded();
  }

  @Override
  public boolean onCreateOptionsMenu(@NotNull Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.menu_main, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NotNull MenuItem item) {
    // Every branch falls through to super, which also receives any item id not listed here.
    switch (item.getItemId()) {
      case R.id.action_about:
        startActivity(new Intent(this, SecurityAndPrivacyActivity.class));
        break;
      case R.id.action_ad:
        getAdsManager().showInterstitial(false);
        break;
      case R.id.action_theme:
        new PrivacyDialog(this).showThemeDialog();
        // Mask 2 leaves the second parameter at its default, so the null passed here is not used.
        AnalyticsKt.logEvent$default("CLICOU_TROCAR_TEMA", null, 2, null);
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override /* DeepLinkActivity */
  protected void onResume() {
    super.onResume();
    // The pager gets its adapter before the tabs are bound, since setupWithViewPager builds tabs
    // from the pager's current adapter.
    setupViewPager();
    TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tab_layout);
    if (tabLayout != null) {
      tabLayout.setupWithViewPager((ViewPager) findCachedViewById(R.id.viewPager));
    }
  }
}
