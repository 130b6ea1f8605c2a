// Stand-in for the AppLovin MAX SDK (ad services are not rebuilt here): an ad view's callbacks.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
