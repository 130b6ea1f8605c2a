package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only a load failure changes state. It nulls adView, so showBanner falls back to the TradPlus,
 * then the MAX banner until loadBanners creates a new one.
 */
public class AdMobBannerListener extends AdListener {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // The field is static, so the failure drops the banner for every screen, not only this
        // one.
        AdManager.adView = null;
    }
}
