// Stand-in for the OpenVPN library's tunnel thread (the tunnel is a device and a remote server, not
// rebuilt here): holds the running service and the tunnel's process.
package de.blinkt.openvpn.core;

/**
 * mService is the running service and mProcess stands in for the running tunnel's process; both
 * are null when no tunnel runs.
 */
public class OpenVPNThread {

    public static OpenVPNService mService;
    public static OpenVPNThread mProcess;

    /**
     * Ends the tunnel, so no service or process is left running.
     */
    public void destroy() {
        mService = null;
        mProcess = null;
    }
}
