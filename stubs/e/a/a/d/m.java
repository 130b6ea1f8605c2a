// Stand-in for the OpenVPN library's tunnel thread (the tunnel is a device and a remote server, not
// rebuilt here): holds the running service and the tunnel's handle.
package e.a.a.d;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * i is the running service and h the running tunnel's handle; both are null when no tunnel runs.
 */
public class m {

    public static OpenVPNService i;
    public static m h;

    /**
     * Ends the tunnel, so no service or handle is left running.
     */
    public void destroy() {
        i = null;
        h = null;
    }
}
