// Stand-in for an update-checker library's source list (an app store, not rebuilt here).
package d.g.b.a.h;

/**
 * Where the latest version is looked up.
 */
public enum b_2 {
    GOOGLE_PLAY
}
