/*
 * Walks the app's own screens under Robolectric, moving the main looper's clock by hand: the
 * splash wait and first-start slides, the tutorial overlay, the update dialog, the drawer with the
 * message form, and the browser. Helpers find the overlay in the decor view, wait for the update
 * check's AsyncTask and step the drawer's slide. State left by an earlier screen, such as the
 * dismissed tutorial, holds for later screens of the same test.
 */
package com.selvabex.freevpn.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.freevpn.browser.activity.BrowserActivity;
import com.selvabex.freevpn.usa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import com.github.javiersantos.appupdater.UtilsAsync;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** Splash and intro, tutorial, update check, drawer, message and browser screens, through the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;

    /**
     * storeVersion null makes the update check find no newer version, and the ad fields are
     * static, so each test starts with no loaded ads and the interstitial count at zero.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UtilsAsync.LatestAppVersion.storeVersion = null;
        AdManager.adView = null;
        AdManager.maxBannerView = null;
        AdManager.tradPlusBannerLoaded = false;
        AdManager.interstitialAd = null;
        AdManager.showCount = 0;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Searches only the decor view's direct children, where the tutorial overlay is added; null
     * when none is there.
     */
    private static GuideView overlay(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int k = 0; k < decor.getChildCount(); k++) {
            if (decor.getChildAt(k) instanceof GuideView) return (GuideView) decor.getChildAt(k);
        }
        return null;
    }

    /** Waits until every AsyncTask queued so far has posted its result, then delivers it. */
    private static void finishAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in queue order, so this marker runs only after
        // every task queued before it; the idle then runs the results those tasks posted to the
        // main looper.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pump(MainActivity a) {
        // Sixty 16 ms steps, about 960 ms, each followed by computeScroll so the drawer's open or
        // close slide runs to its end.
        for (int k = 0; k < 60; k++) {
            idleFor(16);
            a.drawerLayout.computeScroll();
        }
    }

    @Test
    public void firstStartShowsSlidesWhoseLastButtonOpensMain_nextStartGoesStraightToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 4900 ms the splash has neither set the slide adapter nor started anything; at 5000 ms
        // the three slides appear and the splash stays open.
        idleFor(4900);
        assertNull(splash.pager.getAdapter());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertEquals(3, splash.pager.getAdapter().getCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Jumps to the last slide without animation; the idle runs what the jump posted before the
        // button is looked up.
        splash.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        splash.findViewById(R.id.button_start).performClick();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash in the same test, after the slides were shown once, goes straight to
        // MainActivity at 5 s, finishes and never sets the slide adapter.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(5000);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertNull(again.pager.getAdapter());
    }

    @Test
    public void leavingSplashCancelsItsWait_returningWaitsAgainForTheSlides() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(2000);
        // Stopping at 2 s cancels the pending wait, so no slides appear 5 s later; restarting
        // begins a fresh 5 s wait, and the slides then start nothing on their own.
        c.pause().stop();
        idleFor(5000);
        assertNull(c.get().pager.getAdapter());
        c.restart().resume();
        idleFor(5000);
        assertEquals(3, c.get().pager.getAdapter().getCount());
        idleFor(5000);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void tutorialShowsOnFirstMainOnlyUntilTouched() {
        MainActivity first = main();
        GuideView tutorial = overlay(first);
        assertNotNull(tutorial);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) on the decor view dismisses the overlay and detaches it.
        first.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNull(overlay(first));
        assertNull(tutorial.getParent());

        // The dismissal was remembered, so a second MainActivity shows no tutorial.
        assertNull(overlay(main()));
    }

    @Test
    public void updateDialogOnlyForNewerStoreVersion_buttonOpensStorePage() throws Exception {
        main();
        // With storeVersion null the check, once its AsyncTask finishes, opens no dialog; set to
        // 9.9 it reports a newer version, and the dialog's Update button opens the store page.
        finishAsyncTasks();
        assertNull(ShadowDialog.getLatestDialog());

        UtilsAsync.LatestAppVersion.storeVersion = "9.9";
        MainActivity a = main();
        finishAsyncTasks();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = next(a);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void menuOpensDrawer_messageItemOpensMessage_sendHandsMessageToMailApp() {
        MainActivity a = main();
        a.menuIcon.performClick();
        pump(a);
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The home item only closes the drawer and starts nothing; the message item starts
        // MessageActivity and also closes it.
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.home));
        pump(a);
        assertFalse(a.drawerLayout.isDrawerVisible(GravityCompat.START));
        assertNull(shadowOf(a).getNextStartedActivity());

        a.menuIcon.performClick();
        pump(a);
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.message));
        Intent i = next(a);
        assertEquals(MessageActivity.class.getName(), i.getComponent().getClassName());
        pump(a);
        assertFalse(a.drawerLayout.isDrawerVisible(GravityCompat.START));

        MessageActivity m = Robolectric.buildActivity(MessageActivity.class, i).setup().get();
        // Send stays disabled until both the email and the message fields have text, and turns off
        // again when either is emptied.
        assertFalse(m.sendButton.isEnabled());
        m.emailInput.setText("me@mail.test");
        assertFalse(m.sendButton.isEnabled());
        m.messageInput.setText("Hello there");
        assertTrue(m.sendButton.isEnabled());
        m.emailInput.setText("");
        assertFalse(m.sendButton.isEnabled());
        m.emailInput.setText("me@mail.test");
        // Sending hands the form to a mail app as an ACTION_SENDTO to the contact address with
        // both entries in the text, then finishes the form.
        m.sendButton.performClick();
        Intent mail = next(m);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + m.getString(R.string.contact_email), mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("me@mail.test") && text.contains("Hello there"));
        assertTrue(m.isFinishing());
    }

    @Test
    public void browseOpensBrowserWhereAnEnteredAddressLoads() {
        MainActivity a = main();
        a.browseButton.performClick();
        Intent i = next(a);
        assertEquals(BrowserActivity.class.getName(), i.getComponent().getClassName());

        BrowserActivity b = Robolectric.buildActivity(BrowserActivity.class, i).setup().get();
        EditText address = b.findViewById(R.id.address);
        WebView web = b.findViewById(R.id.webview);
        address.setText("  ");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(web).getLastLoadedUrl());
        address.setText("example.com");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com", shadowOf(web).getLastLoadedUrl());
        address.setText("http://127.0.0.1/a");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://127.0.0.1/a", shadowOf(web).getLastLoadedUrl());
    }
}
