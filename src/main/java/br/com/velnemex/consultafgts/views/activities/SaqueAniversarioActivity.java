/*
 * Runs the birthday-withdrawal wizard: three step fragments in a NonSwipeableViewPager share one
 * BirthdayWithdrawDto, reached through getCalculo, and goToNextPage and goToPreviousPage move
 * between them. Leaving the last step starts SaqueAniversarioResultActivity through the ads
 * manager with the DTO attached, then finishes this activity. Back on the first step defers to
 * BaseActivity, and on any later step goes back one page.
 */
package br.com.velnemex.consultafgts.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.BirthdayWithdrawDto;
import app.pager.TabPagerAdapter;
import app.saque.steps.BirthdayWithdrawBaseFragment;

import br.com.velnemex.consultafgts.R;
import br.com.velnemex.consultafgts.util.NonSwipeableViewPager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaqueAniversarioActivity extends BaseActivity {
  /**
   * All three fields start at their defaults. One instance spans the whole flow.
   */
  @NotNull private final BirthdayWithdrawDto calculo = new BirthdayWithdrawDto();
  /**
   * Id-to-View cache for findCachedViewById, created on the first lookup.
   */
  private HashMap cachedViews;
  /**
   * Step list built on first use. The same fragment instances go to the adapter and are read by
   * the page listener, so a position means the same step in both.
   */
  private final Lazy pages = LazyKt.lazy(AnniversaryPagesProvider.INSTANCE);

  /** Steps shown in the pager, created on first use */
  private List<BirthdayWithdrawBaseFragment> getPages() {
    return (List) pages.getValue();
  }

  /**
   * Attaches the one shared DTO, holding what the steps filled in, under the key calculo_key.
   */
  private void putCalculo(@NotNull Intent intent) {
    intent.putExtra("calculo_key", calculo);
  }

  /**
   * Calls findViewById only when the cache has no non-null entry for id; a null result is stored
   * but looked up again on the next call.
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

  @NotNull public BirthdayWithdrawDto getCalculo() {
    return calculo;
  }

  public boolean isFirstItem(@NotNull ViewPager viewPager) {
    return viewPager.getCurrentItem() == 0;
  }

  public boolean isLastItem(@NotNull ViewPager viewPager) {
    // With three steps the last index is 2, from getCount() 3 minus 1. With no adapter set this
    // returns false, so the result screen is not started.
    int currentItem = viewPager.getCurrentItem();
    PagerAdapter adapter = viewPager.getAdapter();
    return adapter != null && currentItem == adapter.getCount() - 1;
  }

  /** calls next page in this activity pager */
  public void goToNextPage() {
    ViewPager viewPager = (NonSwipeableViewPager) findCachedViewById(R.id.viewPager);
    // On the last step the result screen is started through the ads manager with the DTO attached
    // and this activity is finished; the page advance below runs in both cases.
    if (isLastItem(viewPager)) {
      Intent intent = new Intent(this, SaqueAniversarioResultActivity.class);
      putCalculo(intent);
      getAdsManager().startWithAd(intent);
      finish();
    }
    ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager))
        .setCurrentItem(
            ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager)).getCurrentItem() + 1,
            true);
  }

  /** calls previous page in this activity pager */
  public void goToPreviousPage() {
    ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager))
        .setCurrentItem(
            ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager)).getCurrentItem() - 1,
            true);
  }

  @Override
  public void onBackPressed() {
    ViewPager viewPager = (NonSwipeableViewPager) findCachedViewById(R.id.viewPager);
    // On step 0, back defers to BaseActivity.onBackPressed, which shows an interstitial; on a
    // later step it only moves back one page.
    if (isFirstItem(viewPager)) {
      super.onBackPressed();
    } else {
      goToPreviousPage();
    }
  }

  /** Create the pages and apply the pager to ui */
  @Override /* BaseActivity */
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);

    setContentView(R.layout.activity_saque_aniversario);
    setTitle("Saque Aniversário");

    Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // The adapter receives the same lazily built step list that the page listener indexes.
    TabPagerAdapter pagerAdapter =
        new TabPagerAdapter(getSupportFragmentManager(), this, (List) getPages());
    ViewPager viewPager = (NonSwipeableViewPager) findCachedViewById(R.id.viewPager);
    // The offscreen limit set next equals the step count (3), so the pager keeps every step's
    // fragment alive while moving between pages.
    viewPager.setAdapter(pagerAdapter);
    ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager)).setOffscreenPageLimit(
        getPages().size());
    ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager))
        .addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

              @Override
              public void onPageScrollStateChanged(int state) {}

              @Override
              public void onPageSelected(int position) {
                // Tells the newly selected step that it is shown; position is used directly as an
                // index into the step list.
                getPages().get(position).onStepShown();
              }
            });
  }

  @Override
  public boolean onCreateOptionsMenu(@Nullable Menu menu) {
    // Returns true without inflating anything, so no menu items are added to the action bar.
    return true;
  }
}
