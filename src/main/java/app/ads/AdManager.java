/*
 * Holds static ad state for AdMob, TradPlus and AppLovin MAX, and loads and shows banners,
 * interstitials and rewarded ads. Loaders store ad objects in static fields that listener classes
 * in this package later flag or null, and show methods take the first usable network in a fixed
 * order. Showing a banner starts new banner loads, and a dismissed AdMob interstitial reloads
 * through AdDismissCallback. Most SDK calls sit in their own try blocks, so one network failing
 * does not stop the others.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selvabex.freevpn.usa.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.TPReward;

import java.util.concurrent.TimeUnit;

public class AdManager {

    /**
     * Counts MAX interstitial load failures in a row. It is the backoff exponent and returns to 0
     * after a successful load.
     */
    public static int maxRetryCount = 0;
    /**
     * Gates interstitials: a show is attempted only at 0 (first call) or 3, and becomes 1 after
     * each attempt.
     */
    public static int showCount = 0;
    /**
     * Ready AdMob interstitial or null. It is filled by loadAdmobInterstitial's callback and
     * cleared by AdDismissCallback as soon as the ad shows.
     */
    public static InterstitialAd interstitialAd;
    public static TPInterstitial tradPlusInterstitial;
    public static AdView adView;
    public static TPBanner tradPlusBanner;
    public static TPBanner tradPlusMrec;
    public static AdView admobMrec;
    /**
     * Written by BannerListener. showBanner tests this flag rather than null, since tradPlusBanner
     * is assigned before its load ends.
     */
    public static boolean tradPlusBannerLoaded = false;
    public static MaxInterstitialAd maxInterstitial;
    public static MaxRewardedAd maxRewardedAd;
    public static MaxAdView maxBannerView;
    public static MaxAdView maxMrec ;
    public static TPReward tradPlusReward;
    public static boolean tradPlusMrecLoaded = false;

    /**
     * The load is asynchronous, so interstitialAd changes only later, in the callback. A loaded ad
     * gets an AdDismissCallback with the same context, which calls this method again after
     * dismissal.
     */
    public static void loadAdmobInterstitial(Context context) {

        try {

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new AdDismissCallback(context));
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    interstitialAd = null;
                }
            });

        } catch (Exception ignored) {

        }

    }

    public static void loadBanners(Context context) {

        try {

            // The new banner counts as loaded only once its own listener reports it.
            tradPlusBannerLoaded = false;
            tradPlusBanner = new TPBanner(context);
            tradPlusBanner.loadAd(context.getResources().getString(R.string.tradplus_banner_id));
            tradPlusBanner.setAdListener(new BannerListener());

        } catch (Exception ignored) {

        }

        try {

            // adView is stored before it finishes loading, and showBanner only checks it for null,
            // so AdMob takes priority as soon as this runs.
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdMobBannerListener());

        } catch (Exception ignored) {

        }

        try {

            maxBannerView = new MaxAdView(context.getString(R.string.max_banner_id), MaxAdFormat.BANNER, context);
            int bannerHeight = AppLovinSdkUtils.dpToPx(context, 50);
            int screenWidth = AppLovinSdkUtils.dpToPx(context, 320);
            maxBannerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
            maxBannerView.loadAd();
            maxBannerView.setListener(new MaxBannerListener());

        } catch (Exception ignored) {

        }

    }


    /**
     * context is cast to Activity, so callers must pass one. There is no try block here, so a
     * failure reaches the caller.
     */
    public static void loadMaxInterstitial(Context context) {

        maxInterstitial = new MaxInterstitialAd(context.getString(R.string.max_interstitial_id), (Activity) context);
        maxInterstitial.loadAd();
        maxInterstitial.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                maxRetryCount = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                maxRetryCount++;
                // Backoff is 2 to the power of the failure count, capped at 6, in seconds:
                // failures 1, 2 and 3 wait 2, 4 and 8 s, and the sixth and later wait 64 s.
                long retryDelay = (long) Math.pow(2, Math.min(6, maxRetryCount));
                long delayMillis = TimeUnit.SECONDS.toMillis(retryDelay);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maxInterstitial.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloads after close, and after a failed display below, so
                // maxInterstitial.isReady() can turn true again for the next showInterstitial.
                maxInterstitial.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                maxInterstitial.loadAd();
            }
        });

    }

    /**
     * Loads a TradPlus and a MAX rewarded ad in separate try blocks, so one failing leaves the
     * other. The MAX part casts context to Activity.
     */
    public static void loadRewarded(Context context) {


        try {
            tradPlusReward = new TPReward(context, context.getResources().getString(R.string.tradplus_reward_id), true);
            tradPlusReward.loadAd();
        } catch (Exception ignored) {

        }

        try {

            maxRewardedAd = MaxRewardedAd.getInstance(context.getString(R.string.max_reward_id), (Activity) context);
            maxRewardedAd.loadAd();

        } catch (Exception ignored) {

        }

    }


    /**
     * Adds at most one banner, by priority AdMob, then a loaded TradPlus banner, then MAX, and
     * then reloads all three. Example: adView null, tradPlusBannerLoaded false and maxBannerView
     * set adds the MAX banner.
     */
    public static void showBanner(Activity activity, LinearLayout linearLayout) {

        try {

            if (adView != null) {
                linearLayout.addView(adView);

            } else if (tradPlusBannerLoaded)
                linearLayout.addView(tradPlusBanner);
            else if (maxBannerView != null)
                linearLayout.addView(maxBannerView);

        } catch (Exception exception) {
            Toast.makeText(activity, "show Banner catch", Toast.LENGTH_SHORT).show();
        }


        // Runs even after a failure and replaces the static views, so the view just added stays in
        // the layout while the next call gets new objects.
        loadBanners(activity);
    }

    /**
     * Example: show, skip, skip, show. After a show, the next two calls only count up (1 to 2 to
     * 3), and the third call tries again. If nothing is ready at 0 or 3, the count goes to 1 as
     * after a show, so the third call after it tries again.
     */
    public static void showInterstitial() {

        try {

            if (showCount == 0 || showCount == 3) {

                if (interstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(interstitialAd, null);
                    showCount = 1;
                } else if (tradPlusInterstitial.isReady()) {
                    tradPlusInterstitial.showAd(null, "");
                    showCount = 1;
                } else if (maxInterstitial.isReady()) {
                    maxInterstitial.showAd();
                    showCount = 1;
                } else {
                    showCount = 1;
                }

            } else {
                showCount++;
            }

        } catch (Exception ignored) {

        }

    }

    /**
     * Called by RewardListener and MaxRewardListener when the user earns a reward.
     */
    public interface RewardCallback {
        void onRewardFinished();
    }

}
