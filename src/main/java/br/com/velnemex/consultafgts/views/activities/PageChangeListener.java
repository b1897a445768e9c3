package br.com.velnemex.consultafgts.views.activities;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.MainPagerAdapter;
import app.saque.steps.WebViewFragment;

/** Reloads the web page fragment when its page is selected, otherwise clears the blog web view */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
  /**
   * Kept so onPageSelected can look up the fragment at the given position.
   */
  final MainPagerAdapter adapter;

  PageChangeListener(MainPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageSelected(int position) {
    // Any page that is not a WebViewFragment clears the blog fragment's web view, even when it was
    // cleared already.
    Fragment fragment = adapter.getItem(position);
    if (fragment instanceof WebViewFragment) {
      ((WebViewFragment) fragment).loadHomePage();
    } else {
      adapter.getBlogFragment().clearWebView();
    }
  }
}
