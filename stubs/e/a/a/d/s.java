// Stand-in for the OpenVPN library's status keeper (the tunnel is a device and a remote server, not
// rebuilt here): keeps the log buffer and reports each state to the app.
package e.a.a.d;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.LinkedList;

/**
 * a_4 is the log buffer, i the log writer's thread and q its handler (an h_2).
 */
public class s {

    public static final LinkedList<i_2> a_4 = new LinkedList<>();
    public static HandlerThread i;
    public static Handler q;

    /**
     * Reports a state: keeps it as the last state, logs it, and broadcasts it as a
     * "connectionState" intent with the extra "state", delivered on the main thread.
     */
    public static void a(Context context, String state) {
        OpenVPNService.F = state;
        i_2 item = new i_2(state);
        synchronized (a_4) {
            a_4.add(item);
        }
        if (q != null) {
            q.obtainMessage(h_2.APPEND, item).sendToTarget();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }
}
