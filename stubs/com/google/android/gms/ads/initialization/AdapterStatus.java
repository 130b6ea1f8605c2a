// Stand-in for the AdMob SDK (ad services are not rebuilt here): a mediation adapter's start-up status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
