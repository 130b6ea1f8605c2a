package app.vpn.common.listener;

import android.content.DialogInterface;

import com.selvabex.freevpn.view.MainActivity;

/**
 * A cancelled disconnect dialog keeps the tunnel; only the MREC view comes out of it, so the next
 * dialog can add it again.
 */
public class DisconnectCancelListener implements DialogInterface.OnCancelListener {

    private final MainActivity activity;

    public DisconnectCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or a touch outside cancels without the No button, so the MREC view must come out
        // here as well.
        activity.adContainer.removeAllViews();
    }
}
