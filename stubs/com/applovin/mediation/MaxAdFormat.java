// Stand-in for the AppLovin MAX SDK (ad services are not rebuilt here): an ad view's format and size in dp.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER(320, 50),
    MREC(300, 250);

    public final int width;
    public final int height;

    MaxAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
