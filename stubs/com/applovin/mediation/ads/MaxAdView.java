// Stand-in for the AppLovin MAX SDK (ad services are not rebuilt here): a banner/MREC view that
// always fills with a plain placeholder of its format's size.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdView extends FrameLayout {

    private final MaxAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        ad = () -> adUnitId;
        setMinimumWidth(AppLovinSdkUtils.dpToPx(context, format.width));
        setMinimumHeight(AppLovinSdkUtils.dpToPx(context, format.height));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Fills on the main thread after this call returns; the listener set by then is told. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always fills, unlike MAX, which can report onAdLoadFailed.
            setBackgroundColor(Color.LTGRAY);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }
}
