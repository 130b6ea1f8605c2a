// Stand-in for the OpenVPN library's service (the tunnel is a device and a remote server, not rebuilt
// here): keeps the last state and reports the tunnel's stop. It sends no traffic anywhere.
package de.blinkt.openvpn.core;

import android.content.Context;

import e.a.a.d.s;

/**
 * F is the last reported state. A running service is kept in e.a.a.d.m.i.
 */
public class OpenVPNService {

    public static String F;
    public Context context;

    public OpenVPNService() {
    }

    public OpenVPNService(Context context) {
        this.context = context;
    }

    /**
     * The tunnel stopped: reports DISCONNECTED.
     */
    public void r() {
        s.a(context, "DISCONNECTED");
    }
}
