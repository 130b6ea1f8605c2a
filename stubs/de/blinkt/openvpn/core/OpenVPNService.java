// Stand-in for the OpenVPN library's service (the tunnel is a device and a remote server, not rebuilt
// here): keeps the last state and reports the tunnel's stop. It sends no traffic anywhere.
package de.blinkt.openvpn.core;

import android.content.Context;

/**
 * state is the last reported state. A running service is kept in OpenVPNThread.mService.
 */
public class OpenVPNService {

    public static String state;
    public Context context;

    public OpenVPNService() {
    }

    public OpenVPNService(Context context) {
        this.context = context;
    }

    /**
     * The tunnel stopped: reports DISCONNECTED.
     */
    public void openvpnStopped() {
        VpnStatus.updateStateString(context, "DISCONNECTED");
    }
}
