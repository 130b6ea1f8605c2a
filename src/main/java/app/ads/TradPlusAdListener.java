/*
 * Tracks the TradPlus MREC load state in AdManager.tradPlusMrecLoaded and shows a short toast with
 * the stored context on each load success and failure. Other events are ignored. It writes only
 * the MREC flag, so attaching it to any other TradPlus banner would still change that flag.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

public class TradPlusAdListener extends BannerAdListener {

    private final Context context;

    public TradPlusAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {

        AdManager.tradPlusMrecLoaded=true;
        Toast.makeText(context, "TPMREC load", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdLoadFailed(TPAdError tpAdError) {
        AdManager.tradPlusMrecLoaded=false;
        Toast.makeText(context, "TPMREC failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {

    }
}
