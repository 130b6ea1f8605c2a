package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Only a load failure changes state. It nulls maxMrec, so any code that checks it for null skips
 * the MAX MREC until a new one is assigned.
 */
public class MaxMrecListener implements MaxAdViewAdListener {
    /**
     * A successful load leaves maxMrec in place; only onAdLoadFailed below changes state.
     */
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
        // Neither the ad unit id nor the error is read; any failure drops the MREC.
        AdManager.maxMrec = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
