/*
 * Sets up the process when it starts. MultiDex is installed, the app theme is applied, analytics
 * is started and the ad-unit and card configurations are fetched. ActivityRouter is pointed at
 * MainActivity, an AdsConfigBuilder is filled with ad-unit ids, prefix, icon and context, and the
 * ads helper is initialized.
 */
package br.com.velnemex.consultafgts.views.activities;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import br.com.velnemex.consultafgts.R;
import br.com.velnemex.consultafgts.util.AdIdConfig;
import br.com.velnemex.consultafgts.util.CardConfig;

import com.ads.lib.core.AdsHelper;
import com.ads.lib.core.config.AdsConfigBuilder;
import app.analytics.AnalyticsTracker;
import app.link.ActivityRouter;
import app.theme.AppThemeKt;

import org.jetbrains.annotations.NotNull;

/** Sets up theme, analytics and ads when the app starts */
public final class MainApp extends Application {
  private void initServices() {
    AdIdConfig.instance.fetchConfig();
    CardConfig.instance.fetchConfig();
  }

  @Override /* Application */
  protected void attachBaseContext(@NotNull Context base) {
    super.attachBaseContext(base);
    // MultiDex.install runs in attachBaseContext, before onCreate, so classes from secondary dex
    // files are available to everything that onCreate touches.
    MultiDex.install(base);
  }

  @Override // Application
  public void onCreate() {
    super.onCreate();
    AppThemeKt.setAppTheme(this);

    AnalyticsTracker.INSTANCE.initialize(this);

    // Both config fetches start before the AdIdConfig getters further down are read.
    initServices();

    // The notification icon's drawable id is used as ActivityRouter's request code.
    ActivityRouter.INSTANCE.setRequestCode(R.drawable.ic_notification_icon);
    ActivityRouter.INSTANCE.setTargetActivity(MainActivity.class);

    AdsConfigBuilder adsConfig = new AdsConfigBuilder();
    adsConfig.setAppId("ca-app-pub-3940256099942544~3347511713");
    adsConfig.setNativeId("ca-app-pub-3940256099942544/2247696110");
    adsConfig.setInterstitialId("ca-app-pub-3940256099942544/1033173712");
    adsConfig.setInterstitialFloorIds(
        "ca-app-pub-3940256099942544/1033173712", "ca-app-pub-3940256099942544/1033173712");
    adsConfig.setNativeFloorIds(
        "ca-app-pub-3940256099942544/2247696110", "ca-app-pub-3940256099942544/2247696110");
    adsConfig.setPrefix("fgts_");
    adsConfig.setIconRes(R.mipmap.ic_launcher);
    // From here each property set above is set a second time: the app id, then the native and
    // interstitial ids taken from AdIdConfig, with the high floor id passed before the mid floor
    // id.
    adsConfig.setAppId("YOUR_ADMOB_APP_ID");
    adsConfig.setNativeId(AdIdConfig.instance.getNoFloorNativeAdId());
    adsConfig.setNativeFloorIds(
        AdIdConfig.instance.getHighFloorNativeAdId(), AdIdConfig.instance.getMidFloorNativeAdId());
    adsConfig.setInterstitialId(AdIdConfig.instance.getNoFloorInterstitialAdId());
    adsConfig.setInterstitialFloorIds(
        AdIdConfig.instance.getHighFloorInterstitialAdId(),
        AdIdConfig.instance.getMidFloorInterstitialAdId());
    adsConfig.setContext(this);
    // The helper is initialized with this Application as its only argument.
    AdsHelper.INSTANCE.initialize(this);
  }
}
