// Stand-in for the AdMob SDK (ad services are not rebuilt here): a banner's load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
