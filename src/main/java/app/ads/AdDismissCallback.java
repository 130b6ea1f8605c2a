/*
 * Keeps the AdMob interstitial single-use. Showing it clears AdManager.interstitialAd, and
 * dismissing it starts a new load with the stored context. A failed show changes nothing, so the
 * ad stays in place.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {

    private final Context host;
    public AdDismissCallback(Context host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.loadAdmobInterstitial(host);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }


}
