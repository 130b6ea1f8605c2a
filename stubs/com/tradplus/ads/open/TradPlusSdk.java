// Stand-in for the TradPlus SDK (ad services are not rebuilt here): nothing to start without a server.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {

    public static void initSdk(Context context, String appId) {
    }
}
