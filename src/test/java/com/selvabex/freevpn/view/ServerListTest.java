/*
 * Runs ServerActivity against a local HTTP server on a free loopback port that serves the settings
 * JSON. Words in the request path change the reply: "slow" delays it by 300 ms, "partial" leaves
 * out serverUs2Work, and "fail" returns status 500. open saves that URL under "settings_url" in
 * the "key" preferences before it builds the screen. The tests wait for the free list (tab 0) or
 * the premium list (tab 1) to get an adapter, then tap rows and check the stored server, the
 * toasts and the next activity. Static rewarded-ad fields are cleared before each test so that no
 * earlier ad is still ready.
 */
package com.selvabex.freevpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.adapter.ServerAdapter;
import com.selvabex.freevpn.adapter.ServerAdapterPremium;
import com.selvabex.freevpn.adapter.ViewPagerAdapter;
import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.usa.R;
import com.sun.net.httpserver.HttpServer;
import com.tradplus.ads.open.reward.TPReward;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import de.blinkt.openvpn.core.OpenVPNService;

/** Server screen: free and premium lists from a local settings file, and selecting a server. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private HttpServer http;
    private Application app;

    @Before
    public void setUp() throws Exception {
        AdManager.tradPlusReward = null;
        AdManager.maxRewardedAd = null;
        OpenVPNService.state = null;
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; open
        // reads the real port back from getAddress.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            if (p.contains("slow")) {
                try { Thread.sleep(300); } catch (InterruptedException ignored) { }
            }
            // For ok.json the body is
            // {"UserPassOVPN":{"ovpnPassword":"pw7","serverUs1Work":"YES","serverUs2Work":"no"}};
            // partial drops the last key.
            byte[] b = ("{\"UserPassOVPN\":{\"ovpnPassword\":\"pw7\",\"serverUs1Work\":\"YES\""
                    + (p.contains("partial") ? "" : ",\"serverUs2Work\":\"no\"") + "}}")
                    .getBytes(StandardCharsets.UTF_8);
            // A failing path still sends the same body, so only the status code signals the
            // failure.
            ex.sendResponseHeaders(p.contains("fail") ? 500 : 200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for exchanges still open.
        http.stop(0);
    }

    private ServerActivity open(String file) {
        app.getSharedPreferences("key", 0).edit().putString("settings_url",
                "http://127.0.0.1:" + http.getAddress().getPort() + "/" + file).commit();
        return Robolectric.buildActivity(ServerActivity.class).setup().get();
    }

    private static RecyclerView list(ServerActivity a, int tab) {
        // getView is non-null only because setup has already created the tab fragments' views.
        return ((ViewPagerAdapter) a.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }

    /**
     * Runs the main looper every 20 ms for up to 10 s and returns without failing, so callers
     * assert the condition themselves afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so i must be
        // on screen.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void freeListShowsOnlyEnabledGroupWithFetchedPassword() throws Exception {
        // With group 1 "YES" and group 2 "no", only the four group 1 servers are listed, each
        // carrying the fetched password and no premium badge.
        RecyclerView rv = list(open("ok.json"), 0);
        await(() -> rv.getAdapter() != null);
        ServerAdapter ad = (ServerAdapter) rv.getAdapter();
        assertEquals(4, ad.getItemCount());
        for (Server s : ad.serverList) {
            assertTrue(s.getCountry().startsWith("United States 1,"));
            assertEquals("pw7", s.getOvpnUserPassword());
        }
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.img_premium).getVisibility());
    }

    /**
     * Keeps running the looper during a fixed wait so that late callbacks can still fire and be
     * caught.
     */
    private static void waitMillis(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void failedFetchToastsOnBothTabsButNotAfterLeaving_missingKeyLeavesFreeListUnbuilt() throws Exception {
        app.getSharedPreferences("key", 0).edit().putString("settings_url",
                "http://127.0.0.1:" + http.getAddress().getPort() + "/slow-fail.json").commit();
        // The slow reply takes 300 ms, so the screen is destroyed before the fetch fails; 1.5 s
        // later no toast may have appeared.
        Robolectric.buildActivity(ServerActivity.class).setup().pause().stop().destroy();
        waitMillis(1500);
        assertEquals(0, ShadowToast.shownToastCount());

        RecyclerView failed = list(open("fail.json"), 0);
        // A failed fetch shows one toast for each tab, two in all, and leaves the free list
        // without an adapter.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Loading Failed, Try Again"));
        assertNull(failed.getAdapter());

        ServerActivity a = open("partial.json");
        RecyclerView free = list(a, 0);
        RecyclerView paid = list(a, 1);
        await(() -> paid.getAdapter() != null);
        // The extra 300 ms gives a late free-list build a chance to appear before asserting that
        // it never does.
        waitMillis(300);
        assertNotNull(paid.getAdapter());
        assertNull(free.getAdapter());
    }

    @Test
    public void freeRowTappedIsShownByMainAndConnectable() throws Exception {
        // Any connect tap in this test will ask for VPN permission rather than connect.
        ShadowVpnService.setPrepareResult(new Intent("vpn-permission"));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first screen is left stopped but alive before a second one, with no server chosen,
        // is checked.
        first.pause().stop();
        MainActivity none = Robolectric.buildActivity(MainActivity.class).setup().get();
        none.vpnButton.performClick();
        assertEquals("You need to select server first", ShadowToast.getTextOfLatestToast());

        ServerActivity a = open("ok.json");
        RecyclerView rv = list(a, 0);
        await(() -> rv.getAdapter() != null);
        row(rv, 1).performClick();
        assertEquals("Server Selected", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Row 1 of the free list, shown upper-cased on the main screen along with the fetched
        // password.
        assertEquals("UNITED STATES 1, UDP 25000", main.serverNameText.getText().toString());
        assertEquals("pw7", main.selectedServer.getOvpnUserPassword());
        int toasts = ShadowToast.shownToastCount();
        main.vpnButton.performClick();
        // An unchanged toast count shows that the tap raised no error toast and went on to the
        // permission request.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /**
     * Tapping a premium row stores its country at once but opens no screen; the dialog's watch
     * button then decides, through the ads, whether MainActivity opens.
     */
    private void tapAndWatch(ServerActivity a, RecyclerView rv, int i, String name) {
        row(rv, i).performClick();
        assertEquals(name, app.getSharedPreferences("AfaVPNPreference", 0).getString("server_country", null));
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_watch).performClick();
    }

    @Test
    public void premiumRowOpensMainOnlyAfterTradPlusElseMaxReward() throws Exception {
        ServerActivity a = open("ok.json");
        RecyclerView rv = list(a, 1);
        await(() -> rv.getAdapter() != null);
        ServerAdapterPremium ad = (ServerAdapterPremium) rv.getAdapter();
        // All 22 premium servers carry the fetched password and show the premium badge.
        assertEquals(22, ad.getItemCount());
        for (Server s : ad.serverPemiumList) {
            assertEquals("pw7", s.getOvpnUserPassword());
        }
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.img_premium).getVisibility());

        tapAndWatch(a, rv, 0, "Germany, UDP 53");
        // With no TradPlus ad set, watching opens MainActivity, and the MAX rewarded ad is still
        // ready afterwards.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdManager.maxRewardedAd.isReady());

        // Lets pending ad loads finish so the MAX rewarded ad is ready before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.tradPlusReward = new TPReward(a, "not-loaded", false);
        tapAndWatch(a, rv, 1, "Germany, UDP 25000");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The TradPlus ad is not loaded, so the MAX ad is shown and used up.
        assertFalse(AdManager.maxRewardedAd.isReady());

        AdManager.tradPlusReward = new TPReward(a, "not-loaded", false);
        tapAndWatch(a, rv, 2, "Germany, TCP 80");
        // Without running the looper the MAX ad is not reloaded, so neither ad can play and
        // MainActivity stays closed.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
