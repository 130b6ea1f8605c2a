package app.vpn.common.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.selvabex.freevpn.view.MainActivity;

import com.github.javiersantos.appupdater.AppUpdaterUtils;

/**
 * The update check's listener: a newer version in the store opens a dialog whose button leads to
 * the app's store page; the installed version being the latest shows nothing.
 */
public class UpdateCheckListener implements AppUpdaterUtils.AppUpdaterListener {

    private final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String latestVersion, boolean isUpdateAvailable) {
        if (!isUpdateAvailable) {
            return;
        }
        // The only button is the positive one; leaving without updating means Back or a touch
        // outside.
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A newer version (" + latestVersion + ") is available.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .show();
    }
}
