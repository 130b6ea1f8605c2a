// Stand-in for an update-checker library's result callback.
package d.g.b.a;

/**
 * Hands a check's result on to the updater's listener.
 */
public class a implements UpdateListener {

    public b_2 updater;

    public a(b_2 updater) {
        this.updater = updater;
    }

    @Override
    public void onUpdateChecked(String latestVersion, boolean isUpdateAvailable) {
        if (updater.b != null) {
            updater.b.onUpdateChecked(latestVersion, isUpdateAvailable);
        }
    }
}
