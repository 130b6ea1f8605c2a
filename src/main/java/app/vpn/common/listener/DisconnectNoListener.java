package app.vpn.common.listener;

import android.app.Dialog;
import android.view.View;

import com.selvabex.freevpn.view.MainActivity;

/**
 * The disconnect dialog's No: keeps the tunnel, takes the MREC view out of the dialog so the next
 * dialog can add it again, and closes the dialog.
 */
public class DisconnectNoListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog dialog;

    public DisconnectNoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Clearing comes before dismiss; a view still in this container cannot be added to another
        // parent.
        activity.adContainer.removeAllViews();
        dialog.dismiss();
    }
}
