// Stand-in for the AppLovin SDK's utilities (ad services are not rebuilt here): dp to pixels.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {

    /** Converts dp to pixels with the display's density. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
