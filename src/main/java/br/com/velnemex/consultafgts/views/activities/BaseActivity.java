/*
 * Base activity that owns a lazily created AdsManager and shows an interstitial on a back press or
 * a toolbar home press. Subclasses reach the manager through getAdsManager.
 * SaqueAniversarioActivity and SaqueEmergencialActivity fall back to this onBackPressed when they
 * are on their first step.
 */
package br.com.velnemex.consultafgts.views.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.lib.core.AdsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseActivity extends AppCompatActivity {
  /**
   * Holds the AdsManager, which is built from this activity only when getAdsManager first reads
   * it, after construction has finished.
   */
  @NotNull private final Lazy adsManager;

  public BaseActivity() {
    /** Creates the ads manager bound to this activity on first use */
    final class AdsManagerInitializer extends Lambda<AdsManager> implements Function0<AdsManager> {
      AdsManagerInitializer() {
        super(0);
      }

      @Override
      public final AdsManager invoke() {
        return AdsManager.from(BaseActivity.this);
      }
    }
    adsManager = LazyKt.lazy(new AdsManagerInitializer());
  }

  @NotNull public final AdsManager getAdsManager() {
    return (AdsManager) adsManager.getValue();
  }

  /** Show interstitial ad if needed before leaving */
  @Override
  public void onBackPressed() {
    // Only the interstitial call is made here; super.onBackPressed is not called.
    getAdsManager().showInterstitial(true);
  }

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
  }

  @Override
  public boolean onOptionsItemSelected(@NotNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // A home (up) press shows the interstitial, and then the item still goes to the superclass,
      // whose result is returned.
      getAdsManager().showInterstitial(true);
    }
    return super.onOptionsItemSelected(item);
  }
}
