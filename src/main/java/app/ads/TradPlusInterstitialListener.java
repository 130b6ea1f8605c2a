/*
 * Each TradPlus interstitial callback here is empty, so attaching it changes no AdManager state.
 * showInterstitial learns readiness only from tradPlusInterstitial.isReady(), and nothing here
 * reloads after a close.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TradPlusInterstitialListener implements com.tradplus.ads.open.interstitial.InterstitialAdListener {

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdFailed(TPAdError tpAdError) {

    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {

    }
}
