// Stand-in for an update-checker library's updater (the app store is not rebuilt here).
package com.github.javiersantos.appupdater;

import android.content.Context;

/**
 * context is the app, appUpdaterListener the listener told the result, latestAppVersion the running
 * check.
 */
public class AppUpdaterUtils {

    public Context context;
    public AppUpdaterListener appUpdaterListener;
    public UtilsAsync.LatestAppVersion latestAppVersion;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    /**
     * Told the store's latest version and whether it is newer than the installed one.
     */
    public interface AppUpdaterListener {

        void onSuccess(String latestVersion, boolean isUpdateAvailable);
    }

    /**
     * Hands a check's result on to the updater's listener.
     */
    public static class ResultForwarder implements AppUpdaterListener {

        public AppUpdaterUtils updater;

        public ResultForwarder(AppUpdaterUtils updater) {
            this.updater = updater;
        }

        @Override
        public void onSuccess(String latestVersion, boolean isUpdateAvailable) {
            if (updater.appUpdaterListener != null) {
                updater.appUpdaterListener.onSuccess(latestVersion, isUpdateAvailable);
            }
        }
    }
}
