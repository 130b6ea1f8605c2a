// Stand-in for the AdMob SDK (ad services are not rebuilt here): an ad request with nothing to set.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
