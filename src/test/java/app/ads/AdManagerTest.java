/*
 * Creates a SplashActivity to set AdManager up, idles the main looper so the ad loads it started
 * complete, and then drives AdManager's static fields directly. It checks which banner showBanner
 * adds, which showInterstitial call shows which network's interstitial, and how long a failed MAX
 * interstitial waits before it reloads.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selvabex.freevpn.view.SplashActivity;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** AdManager's banner priority, interstitial cadence and MAX retry back-off, set up by SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private SplashActivity a;

    @Before
    public void setUp() {
        // The fields are static, so values left by an earlier test would shift the cadence and the
        // banner choice.
        AdManager.showCount = 0;
        AdManager.maxRetryCount = 0;
        AdManager.tradPlusBannerLoaded = false;
        AdManager.interstitialAd = null;
        a = Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    @Test
    public void showBannerPrefersAdMobThenLoadedTradPlusThenMax() {
        assertFalse(AdManager.tradPlusBannerLoaded);
        looper.idle();
        assertTrue(AdManager.tradPlusBannerLoaded);
        // AdMob's banner wins while adView is set; with it nulled the loaded TradPlus banner
        // follows, then the MAX banner, then nothing.
        shows(AdManager.adView);
        AdManager.adView = null;
        looper.idle();
        shows(AdManager.tradPlusBanner);
        AdManager.adView = null;
        AdManager.tradPlusBannerLoaded = false;
        shows(AdManager.maxBannerView);
        AdManager.adView = null;
        AdManager.tradPlusBannerLoaded = false;
        AdManager.maxBannerView = null;
        shows(null);
    }

    private void shows(View expected) {
        LinearLayout l = new LinearLayout(a);
        AdManager.showBanner(a, l);
        assertEquals(expected == null ? 0 : 1, l.getChildCount());
        if (expected != null) assertSame(expected, l.getChildAt(0));
    }

    @Test
    public void showInterstitialShowsEveryThirdCallAdMobThenTradPlusThenMax() {
        looper.idle();
        InterstitialAd first = AdManager.interstitialAd;
        TPInterstitial tp = AdManager.tradPlusInterstitial;
        MaxInterstitialAd max = AdManager.maxInterstitial;
        assertNotNull(first);
        // Only calls one, four and seven show: one takes AdMob, four falls to TradPlus with AdMob
        // cleared, and seven falls to MAX with TradPlus used up.
        AdManager.showInterstitial();
        assertNull(AdManager.interstitialAd);
        assertTrue(tp.isReady() && max.isReady());
        looper.idle();
        InterstitialAd second = AdManager.interstitialAd;
        assertNotNull(second);
        assertNotSame(first, second);
        AdManager.showInterstitial();
        AdManager.showInterstitial();
        assertSame(second, AdManager.interstitialAd);
        AdManager.interstitialAd = null;
        AdManager.showInterstitial();
        assertFalse(tp.isReady());
        AdManager.showInterstitial();
        AdManager.showInterstitial();
        assertTrue(max.isReady());
        AdManager.showInterstitial();
        assertFalse(max.isReady());
        looper.idle();
        assertTrue(max.isReady());
    }

    @Test
    public void nothingReadyAtItsTurnTriesAgainThreeCallsLater() {
        // The turn at showCount 3 finds nothing loaded because the looper has not run; after the
        // idle the next two calls still skip and the third shows AdMob, so a missed turn keeps the
        // cadence.
        AdManager.showCount = 3;
        AdManager.showInterstitial();
        looper.idle();
        AdManager.showInterstitial();
        AdManager.showInterstitial();
        assertNotNull(AdManager.interstitialAd);
        AdManager.showInterstitial();
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void maxInterstitialRetryDoublesUpTo64sAndResetsOnLoad() throws Exception {
        looper.idle();
        MaxInterstitialAd max = AdManager.maxInterstitial;
        // Pulls the listener AdManager gave the MAX ad, so the test can fire its load and failure
        // callbacks itself.
        Field f = MaxInterstitialAd.class.getDeclaredField("listener");
        f.setAccessible(true);
        MaxAdListener l = (MaxAdListener) f.get(max);
        max.setListener(null); // reloads then fill silently, as if each failed
        // Seven failures in a row wait 2, 4, 8, 16, 32 and 64 seconds, then stay at 64.
        for (int s : new int[] {2, 4, 8, 16, 32, 64, 64}) failThenReloadAfter(l, max, s);
        l.onAdLoaded(null);
        assertEquals(0, AdManager.maxRetryCount);
        failThenReloadAfter(l, max, 2);
    }

    private void failThenReloadAfter(MaxAdListener l, MaxInterstitialAd max, int s) {
        max.showAd();
        l.onAdLoadFailed("id", null);
        // One millisecond short of the delay the reload has not run; the final millisecond brings
        // it, so the wait is exactly s seconds.
        looper.idleFor(Duration.ofMillis(s * 1000L - 1));
        assertFalse(max.isReady());
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(max.isReady());
    }
}
