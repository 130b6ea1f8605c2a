/*
 * TradPlus counterpart of MaxRewardListener. Only onAdReward reaches the AdManager.RewardCallback,
 * while load, play, error and close events are ignored, so a failed or closed ad gives the caller
 * no signal.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

public class RewardListener implements RewardAdListener {

    /**
     * Must not be null, because onAdReward calls it unchecked.
     */
    private final AdManager.RewardCallback callback;

    public RewardListener(AdManager.RewardCallback callback) {
        this.callback = callback;
    }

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
    public void onAdReward(TPAdInfo tpAdInfo) {
        callback.onRewardFinished();
    }

    /**
     * A repeat reward reported here does not reach the callback.
     */
    @Override
    public void onAdPlayAgainReward(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {

    }
}
