// Stand-in for the TradPlus SDK's banner (ad services are not rebuilt here): a view that always
// fills with a plain 320x50 dp placeholder (the real size comes from the server's ad unit).
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPBanner extends FrameLayout {

    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(320 * density));
        setMinimumHeight(Math.round(50 * density));
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Fills on the main thread after this call returns; the listener set by then is told. */
    public void loadAd(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.LTGRAY);
            if (listener != null) {
                listener.onAdLoaded(new TPAdInfo());
            }
        });
    }
}
