/*
 * Logs each mediation adapter's class name, description and latency under the tag MyApp once the
 * Mobile Ads SDK finishes initializing; the application passed to the constructor is not kept.
 */
package com.selvabex.freevpn;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class AdInitListener implements OnInitializationCompleteListener {

    public AdInitListener(MyApplication application) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Latency goes through %d, so it must be an integral value or String.format throws at
            // runtime.
            Log.d("MyApp",
                    String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}
