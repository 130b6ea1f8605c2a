/*
 * Forwards only the MAX reward grant to an AdManager.RewardCallback. All other rewarded-ad events
 * are ignored, so the callback fires on onUserRewarded and not on close, failure or video
 * completion.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardListener implements MaxRewardedAdListener {

    /**
     * Must not be null, because onUserRewarded calls it without a check.
     */
    private final AdManager.RewardCallback callback;

    public MaxRewardListener(AdManager.RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward is tied to onUserRewarded, while onRewardedVideoCompleted above does nothing.
        callback.onRewardFinished();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
