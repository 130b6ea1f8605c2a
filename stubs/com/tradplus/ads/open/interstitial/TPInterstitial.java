// Stand-in for the TradPlus SDK (ad services are not rebuilt here): an interstitial that always
// fills and, when shown, is shown and closed at once; with auto-load on it loads again after a close.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPInterstitial {

    private final boolean autoLoad;
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId, boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Fills on the main thread after this call returns; the listener set by then is told. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new TPAdInfo());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            TPAdInfo info = new TPAdInfo();
            listener.onAdImpression(info);
            listener.onAdClosed(info);
        }
        if (autoLoad) {
            loadAd();
        }
    }
}
