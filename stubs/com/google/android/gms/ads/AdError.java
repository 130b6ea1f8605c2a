// Stand-in for the AdMob SDK (ad services are not rebuilt here): an ad error (never raised here).
package com.google.android.gms.ads;

public class AdError {
}
