// Stand-in for an update-checker library's source list (an app store, not rebuilt here).
package com.github.javiersantos.appupdater.enums;

/**
 * Where the latest version is looked up.
 */
public enum UpdateFrom {
    /**
     * Only GOOGLE_PLAY here; the library lists more sources.
     */
    GOOGLE_PLAY
}
