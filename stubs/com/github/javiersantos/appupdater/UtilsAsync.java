// Stand-in for an update-checker library's check task (the app store is not rebuilt here): the
// "store" reports the installed version as the latest unless storeVersion is set.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Holds the library's background tasks.
 */
public class UtilsAsync {

    /**
     * Compares the store's latest version with the installed versionName and tells the callback.
     */
    public static class LatestAppVersion extends AsyncTask<Void, Void, String> {

        /** The store's latest version; null means the installed version is the latest. */
        public static String storeVersion;
        public Context context;
        public AppUpdaterUtils.ResultForwarder callback;
        public String installed;

        public LatestAppVersion(Context context, Boolean showResult, UpdateFrom source, String sourceUrl, AppUpdaterUtils.ResultForwarder callback) {
            // showResult, source and sourceUrl are ignored. The library uses them to pick where to
            // look.
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            return storeVersion != null ? storeVersion : installed;
        }

        @Override
        protected void onPostExecute(String latest) {
            if (latest != null) {
                callback.onSuccess(latest, isNewer(latest, installed));
            }
        }

        /**
         * Compares dotted versions number by number, e.g. 1.10 is newer than 1.9.
         */
        public static boolean isNewer(String latest, String installed) {
            String[] l = latest.split("\\."), c = String.valueOf(installed).split("\\.");
            for (int k = 0; k < Math.max(l.length, c.length); k++) {
                int x = k < l.length ? number(l[k]) : 0, y = k < c.length ? number(c[k]) : 0;
                if (x != y) {
                    return x > y;
                }
            }
            return false;
        }

        private static int number(String part) {
            String digits = part.replaceAll("\\D", "");
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }
}
