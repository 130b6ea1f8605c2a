/*
 * Drives MainActivity under Robolectric through a refused and a successful connect, the disconnect
 * dialog, teardown and the error toasts. start writes the chosen server into the
 * "AfaVPNPreference" preferences before building the screen, so the screen reads that choice when
 * it is created. The helpers then tap the VPN button and run the main looper until the status text
 * reaches an expected value. reset clears static OpenVPN and update-check fields before each test,
 * because static fields outlive both an activity and a test.
 */
package com.selvabex.freevpn.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.usa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.ads.AdManager;
import com.github.javiersantos.appupdater.UtilsAsync;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

/** MainActivity: connect, the tunnel's states, the disconnect dialog and the error paths. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        // Static fields keep their values across tests in the same JVM; clearing them stops one
        // test's tunnel from showing as running in the next.
        OpenVPNService.state = null;
        OpenVPNThread.mService = null;
        OpenVPNThread.mProcess = null;
        // Null makes the update check report the installed version as the latest, so no update is
        // offered.
        UtilsAsync.LatestAppVersion.storeVersion = null;
        // With a null prepare result Robolectric's VpnService.prepare returns null, so the VPN
        // permission counts as already granted.
        ShadowVpnService.setPrepareResult(null);
    }

    /** Chooses a server as the adapters do (user null: none chosen) and starts the screen. */
    private MainActivity start(String user) {
        // A null user writes nothing, which leaves no server chosen for the "select server first"
        // path.
        if (user != null) {
            // commit rather than apply, so the values are on disk before the activity reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences("AfaVPNPreference", 0).edit()
                    .putString("server_country", "United States")
                    .putString("server_flag", "http://127.0.0.1:1/flag-400.png")
                    .putString("server_ovpn", "vpnbook-us1-udp53.ovpn")
                    .putString("server_ovpn_user", user)
                    .putString("server_ovpn_password", "pw").commit();
        }
        // setup runs create, start, resume and the visible step in that order.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String log(MainActivity a) {
        return a.logText.getText().toString();
    }

    /**
     * Taps once, then for up to 10 s runs the main looper every 20 ms, because the connection
     * moves forward off the main thread and posts results back; the final assert shows the last
     * text seen if time runs out.
     */
    private static void clickUntil(MainActivity a, String log) throws InterruptedException {
        a.vpnButton.performClick();
        for (long end = System.currentTimeMillis() + 10000;
             !log.equals(log(a)) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        assertEquals(log, log(a));
    }

    private static int color(Activity a, int id) {
        return a.getResources().getColor(id);
    }

    @Test
    public void connectReachesConnectedAndExitingShowsFailed() throws Exception {
        // An empty user name makes the attempt end as "Failed connect" with no OpenVPN service
        // left behind.
        MainActivity refused = start("");
        clickUntil(refused, "Failed connect");
        assertFalse(refused.connected);
        assertNull(OpenVPNThread.mService);

        MainActivity a = start("vpnbook");
        assertEquals("UNITED STATES", a.serverNameText.getText().toString());
        // The new screen starts with the status left by the refused attempt, because that status
        // outlives the first activity.
        assertEquals("Failed connect", log(a));
        clickUntil(a, "Connected");
        assertTrue(a.connected);
        assertNotNull(OpenVPNThread.mService);
        // A connected tunnel colours the status purple; disconnecting turns it back to font_color.
        assertEquals(color(a, R.color.purple), a.logText.getCurrentTextColor());
    }

    /**
     * When connected, a tap opens a confirmation dialog instead of disconnecting; its MREC slot
     * must hold the shared AdManager.admobMrec view as its first child.
     */
    private static Dialog openDialog(MainActivity a) {
        a.vpnButton.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ViewGroup mrec = d.findViewById(R.id.mrec_AdContainer);
        assertSame(AdManager.admobMrec, mrec.getChildAt(0));
        return d;
    }

    @Test
    public void disconnectDialogNoKeepsTunnelYesEndsIt() throws Exception {
        MainActivity a = start("vpnbook");
        clickUntil(a, "Connected");

        Dialog no = openDialog(a);
        no.findViewById(R.id.btn_no).performClick();
        idle();
        assertFalse(no.isShowing());
        assertTrue(a.connected);
        assertNotNull(OpenVPNThread.mService);
        assertEquals("Connected", log(a));

        Dialog yes = openDialog(a);
        // Each tap builds a fresh dialog rather than reusing the one already dismissed.
        assertNotSame(no, yes);
        yes.findViewById(R.id.btn_yes).performClick();
        idle();
        assertFalse(yes.isShowing());
        assertEquals("Disconnected", log(a));
        assertEquals("Disconnect Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(a.connected);
        assertNull(OpenVPNThread.mService);
        assertEquals(color(a, R.color.font_color), a.logText.getCurrentTextColor());
    }

    @Test
    public void destroyedScreenNoLongerFollowsTunnelState() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.pause().stop().destroy();
        // The broadcast is sent synchronously after destroy; connected staying false shows that
        // the destroyed screen no longer follows the tunnel state.
        LocalBroadcastManager.getInstance(c.get()).sendBroadcastSync(new Intent("connectionState").putExtra("state", "CONNECTED"));
        assertFalse(c.get().connected);
    }

    @Test
    public void errorPathsToastAndStartNothing() throws Exception {
        start(null).vpnButton.performClick();
        assertEquals("You need to select server first", ShadowToast.getTextOfLatestToast());

        MainActivity a = start("vpnbook");
        // A non-null prepare result makes the tap ask for VPN permission through
        // startActivityForResult.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        a.vpnButton.performClick();
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult asked = sa.getNextStartedActivityForResult();
        assertEquals("android.net.vpn.PREPARE", asked.intent.getAction());
        sa.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast());
        assertFalse(a.connected);

        // A server whose config asset is missing starts no tunnel, and the next tap tries again.
        a.selectedServer = new Server("Nowhere", "nowhere", "missing.ovpn", "vpnbook", "pw");
        a.vpnButton.performClick();
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Nothing sets a status to wait for here, so the loop just runs the looper for a fixed 500
        // ms to let any failure play out.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        assertFalse(a.connected);
        a.vpnButton.performClick();
        // A second permission request shows that the failed attempt left nothing that blocks a
        // retry.
        assertNotNull(sa.getNextStartedActivityForResult());

        // With no active network the tap ends in a toast before any permission request or tunnel.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        a.vpnButton.performClick();
        idle();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.connected);
        assertNull(OpenVPNThread.mService);
    }
}
