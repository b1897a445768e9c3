/*
 * Runs the emergency-withdrawal wizard: three step fragments in a NonSwipeableViewPager all write
 * into one EmergencyWithdrawDto, exposed by getCalculo, and goToNextPage and goToPreviousPage step
 * through them. Advancing past the last step starts SaqueEmergencialResultActivity through the ads
 * manager with the DTO attached and finishes this activity. Back on the first step falls through
 * to BaseActivity; elsewhere it returns one page.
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

import app.calendar.EmergencyWithdrawDto;
import app.pager.TabPagerAdapter;
import app.saque.steps.EmergencyWithdrawBaseFragment;

import br.com.velnemex.consultafgts.R;
import br.com.velnemex.consultafgts.util.NonSwipeableViewPager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaqueEmergencialActivity extends BaseActivity {
  /**
   * All three fields start at their defaults. This one object is shared by every step.
   */
  @NotNull private final EmergencyWithdrawDto calculo = new EmergencyWithdrawDto();
  /**
   * Id-to-View cache used by findCachedViewById, created on the first lookup.
   */
  private HashMap cachedViews;
  /**
   * Step list created on first use; the adapter and the page listener share these same fragment
   * instances, so a position refers to the same step in both.
   */
  private final Lazy pages = LazyKt.lazy(EmergencialPagesProvider.INSTANCE);

  /** Steps shown in the pager, created on first use */
  private List<EmergencyWithdrawBaseFragment> getPages() {
    return (List) pages.getValue();
  }

  /**
   * Puts the shared DTO into the Intent under the key calculo_key.
   */
  private void putCalculo(@NotNull Intent intent) {
    intent.putExtra("calculo_key", calculo);
  }

  /**
   * findViewById is called only when the cache holds no non-null view for id, so a missing view is
   * searched for again each time.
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

  @NotNull public EmergencyWithdrawDto getCalculo() {
    return calculo;
  }

  public boolean isFirstItem(@NotNull ViewPager viewPager) {
    return viewPager.getCurrentItem() == 0;
  }

  /**
   * For three steps, getCount() is 3 and the last index is 3 - 1 = 2; if no adapter is set the
   * answer is false.
   */
  public boolean isLastItem(@NotNull ViewPager viewPager) {
    int currentItem = viewPager.getCurrentItem();
    PagerAdapter adapter = viewPager.getAdapter();
    return adapter != null && currentItem == adapter.getCount() - 1;
  }

  /** calls next page in this activity pager */
  public void goToNextPage() {
    ViewPager viewPager = (NonSwipeableViewPager) findCachedViewById(R.id.viewPager);
    // On the last step the result activity is started through the ads manager and this one is
    // finished; the increment below is still applied afterwards.
    if (isLastItem(viewPager)) {
      Intent intent = new Intent(this, SaqueEmergencialResultActivity.class);
      putCalculo(intent);
      getAdsManager().startWithAd(intent);
      finish();
    }
    ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager))
        .setCurrentItem(
            ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager)).getCurrentItem() + 1,
            true);
  }

  public void goToPreviousPage() {
    ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager))
        .setCurrentItem(
            ((NonSwipeableViewPager) findCachedViewById(R.id.viewPager)).getCurrentItem() - 1,
            true);
  }

  @Override
  public void onBackPressed() {
    ViewPager viewPager = (NonSwipeableViewPager) findCachedViewById(R.id.viewPager);
    // At step 0 back goes to BaseActivity.onBackPressed and its interstitial; at any other step it
    // moves back one page.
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

    setContentView(R.layout.activity_saque_emergencial);
    setTitle("Saque Emergencial");

    Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // The adapter is given the same lazily created step list that the page listener indexes.
    TabPagerAdapter pagerAdapter =
        new TabPagerAdapter(getSupportFragmentManager(), this, (List) getPages());
    ViewPager viewPager = (NonSwipeableViewPager) findCachedViewById(R.id.viewPager);
    // The offscreen limit set next equals the step count (3), so the pager keeps all three step
    // fragments alive.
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
                // Notifies the step now on screen; position is used directly as an index into the
                // step list.
                getPages().get(position).onStepShown();
              }
            });
  }

  @Override
  public boolean onCreateOptionsMenu(@Nullable Menu menu) {
    // Returns true with nothing inflated, so no menu items are added.
    return true;
  }
}
