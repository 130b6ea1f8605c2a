// Stand-in for an update-checker library's result listener.
package d.g.b.a;

/**
 * Told the store's latest version and whether it is newer than the installed one.
 */
public interface UpdateListener {

    void onUpdateChecked(String latestVersion, boolean isUpdateAvailable);
}
