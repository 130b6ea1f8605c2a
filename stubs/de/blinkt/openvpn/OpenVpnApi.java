// Stand-in for the OpenVPN library's start call (the tunnel is a device and a remote server, not
// rebuilt here): goes through a start's states without sending any traffic.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * Starts a tunnel from a config text.
 */
public class OpenVpnApi {

    /**
     * Reports WAIT and AUTH, then CONNECTED when the config has a "remote host [port]" line and a
     * user is given (the service and process are then kept in OpenVPNThread.mService and
     * OpenVPNThread.mProcess), else EXITING.
     */
    public static void startVpn(Context context, String config, String name, String user, String password) throws RemoteException {
        String remote = null;
        for (String line : config.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 2 && parts[0].equals("remote")) {
                remote = parts[1];
                break;
            }
        }
        VpnStatus.updateStateString(context, "WAIT");
        VpnStatus.updateStateString(context, "AUTH");
        if (remote != null && user != null && !user.isEmpty()) {
            OpenVPNThread.mService = new OpenVPNService(context.getApplicationContext());
            OpenVPNThread.mProcess = new OpenVPNThread();
            VpnStatus.updateStateString(context, "CONNECTED");
        } else {
            VpnStatus.updateStateString(context, "EXITING");
        }
    }
}
