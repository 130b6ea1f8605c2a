// Stand-in for the OpenVPN library's start call (the tunnel is a device and a remote server, not
// rebuilt here): goes through a start's states without sending any traffic.
package d.j.a;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;
import e.a.a.d.m;
import e.a.a.d.s;

/**
 * Starts a tunnel from a config text.
 */
public class a {

    /**
     * Reports WAIT and AUTH, then CONNECTED when the config has a "remote host [port]" line and a
     * user is given (the service and handle are then kept in m.i and m.h), else EXITING.
     */
    public static void a(Context context, String config, String name, String user, String password) throws RemoteException {
        String remote = null;
        for (String line : config.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 2 && parts[0].equals("remote")) {
                remote = parts[1];
                break;
            }
        }
        s.a(context, "WAIT");
        s.a(context, "AUTH");
        if (remote != null && user != null && !user.isEmpty()) {
            m.i = new OpenVPNService(context.getApplicationContext());
            m.h = new m();
            s.a(context, "CONNECTED");
        } else {
            s.a(context, "EXITING");
        }
    }
}
