// Stand-in for the AppLovin MAX SDK (ad services are not rebuilt here): a filled ad.
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();
}
