// Stand-in for the AdMob SDK (ad services are not rebuilt here): a load error (loads always fill here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
