/*
 * Keeps AdManager.tradPlusBannerLoaded in step with the TradPlus banner's load result, which
 * showBanner reads to decide whether the TradPlus banner may be added. Clicks, impressions and
 * closes are ignored.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

public class BannerListener extends BannerAdListener {
        @Override
        public void onAdLoaded(TPAdInfo tpInfo) {
            AdManager.tradPlusBannerLoaded = true;
        }

        @Override
        public void onAdClosed(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdLoadFailed(TPAdError tpError) {
            AdManager.tradPlusBannerLoaded = false;
        }

        @Override
        public void onAdClicked(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdImpression(TPAdInfo tpAdInfo) {

        }
    }
