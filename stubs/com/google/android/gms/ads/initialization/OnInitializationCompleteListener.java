// Stand-in for the AdMob SDK (ad services are not rebuilt here): told when MobileAds has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
