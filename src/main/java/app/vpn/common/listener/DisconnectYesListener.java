package app.vpn.common.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.selvabex.freevpn.view.MainActivity;

/**
 * The disconnect dialog's Yes: ends the tunnel, then takes the MREC view out of the dialog so the
 * next dialog can add it again, and closes the dialog.
 */
public class DisconnectYesListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog dialog;

    public DisconnectYesListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The toast shows only when disconnectVpn reports success; the container is cleared and
        // the dialog closed either way.
        if (activity.disconnectVpn()) {
            Toast.makeText(activity, "Disconnect Successfully", Toast.LENGTH_SHORT).show();
        }
        activity.adContainer.removeAllViews();
        dialog.dismiss();
    }
}
