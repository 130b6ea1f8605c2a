/*
 * Runs the main screen of the VPN client: it shows the chosen server, starts or stops an OpenVPN
 * tunnel with that server's bundled config, and mirrors tunnel state and traffic counters in the
 * UI. onCreate loads the ads, binds the views and drawer, and picks a VPN button handler based on
 * whether a server user has been saved. It then reads the selected server and registers
 * stateReceiver, whose broadcasts drive onVpnStateChanged and updateStats. A tap while not
 * connected runs VpnService.prepare, either directly or through onActivityResult, before
 * startVpnConnection. The connected flag is shared between that method, the state handler,
 * disconnectVpn and the button handler.
 */
package com.selvabex.freevpn.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvabex.freevpn.SharedPreference;
import com.selvabex.freevpn.browser.activity.BrowserActivity;
import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.usa.R;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.UtilsAsync;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.tradplus.ads.open.banner.TPBanner;

import app.ads.AdManager;
import app.vpn.common.MrecAdListener;
import app.ads.MaxMrecListener;
import app.ads.TradPlusAdListener;
import app.vpn.common.NetworkHelper;
import app.vpn.common.listener.UpdateCheckListener;
import app.vpn.common.listener.MenuClickListener;
import app.vpn.common.listener.MenuDrawerListener;
import app.vpn.common.listener.TutorialAdapter;
import app.vpn.common.listener.DisconnectYesListener;
import app.vpn.common.listener.DisconnectNoListener;
import app.vpn.common.listener.DisconnectCancelListener;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.LogFileHandler;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnStatus;
import de.hdodenhof.circleimageview.CircleImageView;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int ZERO = 0;
    public ImageView vpnButton, menuIcon, browseButton, titleLogo;
    public TextView logText, durationText, byteInText, byteOutText, serverNameText;
    public CircleImageView selectedServerIcon;
    public RelativeLayout bottomSheet, serverHolder;
    /**
     * prefs points at the "MyPref" file and then at "prefs" within onCreate, so it ends on
     * "prefs". keyPrefs is the "key" file, which holds the "mark" theme value read again by
     * updateConnectButton.
     */
    public SharedPreferences vpnPrefs, prefs, keyPrefs;
    public SharedPreference sharedPreference;
    /**
     * Loaded from sharedPreference in onCreate and read by startVpnConnection for the asset name,
     * country and credentials. It must be non-null before the first tap, and onStop writes it
     * back.
     */
    public Server selectedServer;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Defaults to "first" when nothing is stored under "server_ovpn_user"; onCreate treats that
     * value as "no server picked yet".
     */
    public String selectedOvpnUser;
    public NetworkHelper networkHelper;
    public OpenVPNThread vpnManager = new OpenVPNThread();
    public OpenVPNService vpnService = new OpenVPNService();
    public LinearLayout adContainer;
    /**
     * Each broadcast is handled in two independent try blocks, so an exception while applying the
     * state still lets the counters update, and the reverse.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String state = intent.getStringExtra("state");
                onVpnStateChanged(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // Missing extras fall back to zero values, so the stats views are reset rather
                // than left showing stale text.
                if (duration == null) duration = "00:00:00";
                if (byteIn == null) byteIn = "0 Mb";
                if (byteOut == null) byteOut = "0 Mb";
                updateStats(duration, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Set true as soon as the config is handed to OpenVpnApi, before the tunnel reports CONNECTED,
     * so a second tap while connecting opens the disconnect dialog. DISCONNECTED, EXITING or a
     * successful disconnectVpn clear it.
     */
    public boolean connected = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;

    /**
     * Uses the active network only. When there is none, getActiveNetworkInfo returns null and the
     * result is false; a network still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isNetworkAvailable = true;
        }
        return isNetworkAvailable;

    }

    /**
     * Maps a state string from the VPN service onto the log text and the button image. A null or
     * unlisted state changes nothing. Only CONNECTED, DISCONNECTED and EXITING change the connected
     * flag; the other states leave it as it was.
     */
    public void onVpnStateChanged(String state) {
        // A switch on a null String throws NullPointerException, so a missing "state" extra or an
        // unset service state must be filtered out here.
        if (state != null) {
            switch (state) {
                case "WAIT":
                    logText.setText("Waiting for Configuration");
                    break;
                case "CONNECTED":
                    connected = true;
                    updateConnectButton("connected");
                    // This also runs when onCreate replays a stored CONNECTED state, so reopening
                    // the screen while connected shows an interstitial too.
                    AdManager.showInterstitial();
                    logText.setText("Connected");
                    break;
                case "AUTH":
                    logText.setText("Server Authenticating");
                    break;
                case "RECONNECTING":
                    updateConnectButton("connecting");
                    logText.setText("Reconnecting...");
                    break;
                case "NONETWORK":
                    logText.setText("No Network Connection");
                    break;
                case "DISCONNECTED":
                    updateConnectButton("connect");
                    connected = false;
                    // Clearing the static state means that when onCreate replays it on the next
                    // launch, "" matches no case and the screen keeps its defaults.
                    OpenVPNService.state = "";
                    logText.setText("Disconnected");
                    break;
                case "EXITING":
                    updateConnectButton("failed");
                    connected = false;
                    logText.setText("Failed connect");
                    break;
            }
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The worker thread only posts two runnables, so the asset read and the startVpn call both run
     * on the UI thread, in order. The config is read from the assets file named by
     * selectedServer.getOvpn(), and the country is passed as the profile name along with the
     * OpenVPN user and password. If reading fails or startVpn throws, connected is left unchanged.
     */
    public final void startVpnConnection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            StringBuilder buf = new StringBuilder();
                            InputStream json = getAssets().open(selectedServer.getOvpn());
                            InputStreamReader in = new InputStreamReader(json);
                            BufferedReader reader = new BufferedReader(in);
                            String str;
                            // Each line is re-terminated with "\n". For example, a file holding
                            // "client" and "dev tun" with no final newline becomes "client\ndev
                            // tun\n".
                            while ((str = reader.readLine()) != null) {
                                buf.append(str).append("\n");
                            }

                            String conf = buf.toString();
                            reader.readLine();
                            reader.close();
                            OpenVpnApi.startVpn(MainActivity.this, conf, selectedServer.getCountry(), selectedServer.getOvpnUserName(), selectedServer.getOvpnUserPassword());

                            logText.setText("Connecting...");
                            // This is set only after startVpn returns without throwing.
                            connected = true;
                        } catch (IOException | RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // This second post runs after the first and repeats its result only when the first
                // one started the tunnel, so after a failed start the next tap tries again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (connected) {
                            logText.setText("Connecting...");
                        }
                    }
                });
            }
        }).start();
    }

    public void updateConnectButton(String status) {
        //check dark mode shared preference
        keyPrefs = getSharedPreferences("key", Context.MODE_PRIVATE);
        // The "key" file is reread on every call, so a theme change takes effect on the next
        // status update. Any mark other than "night", including a missing one, gets the light
        // images. A status not listed below leaves the button image and text color unchanged, and
        // "failed" changes only the image.
        String value = keyPrefs.getString("mark", "");

        if (value.equals("night")) {
            if (status.equals("connect")) {
                Glide.with(MainActivity.this).load(R.drawable.but_connecting_dark).into(vpnButton);
                logText.setTextColor(getResources().getColor(R.color.font_color));
            } else if (status.equals("connecting")) {
                Glide.with(MainActivity.this).load(R.drawable.connecting_loading).into(vpnButton);
                logText.setTextColor(getResources().getColor(R.color.font_color));
            } else if (status.equals("connected")) {
                Glide.with(MainActivity.this).load(R.drawable.but_connect_dark).into(vpnButton);
                logText.setTextColor(getResources().getColor(R.color.purple));
            } else if (status.equals("failed")) {
                Glide.with(MainActivity.this).load(R.drawable.but_disconnect_dark).into(vpnButton);
            }
        } else {
            if (status.equals("connect")) {
                Glide.with(MainActivity.this).load(R.drawable.but_connecting_light).into(vpnButton);
                logText.setTextColor(getResources().getColor(R.color.font_color));
            } else if (status.equals("connecting")) {
                Glide.with(MainActivity.this).load(R.drawable.connecting_loading).into(vpnButton);
                logText.setTextColor(getResources().getColor(R.color.font_color));
            } else if (status.equals("connected")) {
                Glide.with(MainActivity.this).load(R.drawable.but_connect_light).into(vpnButton);
                logText.setTextColor(getResources().getColor(R.color.purple));
            } else if (status.equals("failed")) {
                Glide.with(MainActivity.this).load(R.drawable.but_disconnect_light).into(vpnButton);
            }
        }
    }

    /**
     * Stops the tunnel through the static service and process of OpenVPNThread. Any exception,
     * such as a null static field, is caught, and false is returned with the button and flag left
     * unchanged.
     */
    public boolean disconnectVpn() {
        boolean isDisconnected = false;

        try {
            OpenVPNThread.mService.openvpnStopped();
            OpenVPNThread.mProcess.destroy();
            // The UI and flag change only after both stop calls have returned.
            updateConnectButton("connect");
            connected = false;
            isDisconnected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDisconnected;
    }

    /**
     * Values arrive already formatted from the broadcast, so they are shown as they are.
     */
    public void updateStats(String duration, String byteIn, String byteOut) {
        durationText.setText(duration);
        byteInText.setText(byteIn);
        byteOutText.setText(byteOut);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only the message item opens a screen; every selection closes the drawer. Returning false
        // tells NavigationView not to mark the tapped item as selected.
        if (item.getItemId() == R.id.message) {
            startActivity(new Intent(MainActivity.this, MessageActivity.class));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Two presses within 2000 ms close every activity in the task. For example, a press at
            // 10000 ms shows the toast and stores 10000; a press at 11500 exits because 12000 >
            // 11500, while one at 12500 shows the toast again and stores the new time.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                finishAffinity();
            } else {
                Toast toast = Toast.makeText(getBaseContext(), "Press Again To Exit", Toast.LENGTH_SHORT);
                toast.show();
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Initialize ads
        LinearLayout bannerAds = findViewById(R.id.banner_container);
        // The AdMob MREC is built and starts loading here so it is ready when the disconnect
        // dialog opens. MrecAdListener reacts to the outcome of the load.
        AdManager.showBanner(this, bannerAds);
        AdManager.admobMrec = new AdView(this);
        AdManager.admobMrec.setAdSize(AdSize.MEDIUM_RECTANGLE);
        AdManager.admobMrec.setAdUnitId(getResources().getString(R.string.admob_mrec_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        AdManager.admobMrec.loadAd(adRequest);
        AdManager.admobMrec.setAdListener(new MrecAdListener());

        // Each SDK's MREC setup has its own try block, so a failure in one still lets the other
        // and the rest of onCreate run.
        try {
            AdManager.tradPlusMrec = new TPBanner(this);
            AdManager.tradPlusMrec.loadAd(getResources().getString(R.string.tradplus_medium_rectangle_id));
            AdManager.tradPlusMrec.setAdListener(new TradPlusAdListener(this));
        } catch (Exception e) {

        }

        try {
            AdManager.maxMrec = new MaxAdView(getString(R.string.max_mrec_id), MaxAdFormat.MREC, this);
            // A 300×250 dp MREC is converted to pixels; at a density of 2.0 that gives 600×500 px.
            int width = AppLovinSdkUtils.dpToPx(this, 300);
            int height = AppLovinSdkUtils.dpToPx(this, 250);
            AdManager.maxMrec.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            AdManager.maxMrec.loadAd();
            AdManager.maxMrec.setListener(new MaxMrecListener());
        } catch (Exception e) {

        }
        AdManager.loadRewarded(this);

        // Lifts all StrictMode checks on the main thread, where startVpnConnection reads the
        // config asset.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //findviewbyID
        bottomSheet = findViewById(R.id.bottom_sheet);
        vpnButton = findViewById(R.id.vpnBtn);
        logText = findViewById(R.id.logTv);
        durationText = findViewById(R.id.durationTv);
        byteInText = findViewById(R.id.byteInTv);
        byteOutText = findViewById(R.id.byteOutTv);
        selectedServerIcon = findViewById(R.id.selectedServerIcon);
        serverNameText = findViewById(R.id.txt_server);
        ImageView downholder = findViewById(R.id.downholder);
        ImageView upholder = findViewById(R.id.upholder);
        serverHolder = findViewById(R.id.holder_server);
        RelativeLayout bannermenu = findViewById(R.id.banner_menu);
        TextView txtPremium = findViewById(R.id.text_premium);
        menuIcon = findViewById(R.id.icon_menu);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        browseButton = findViewById(R.id.browse);
        titleLogo = findViewById(R.id.title);

        //checksubscribe value
        prefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Boolean subvalue = prefs.getBoolean("subscribe", false);

        //get key shared preference
        keyPrefs = getSharedPreferences("key", Context.MODE_PRIVATE);
        String success = keyPrefs.getString("value", "");
        String requestid = keyPrefs.getString("intersid", "");
        String bid = keyPrefs.getString("bannerid", "");
        String comers = keyPrefs.getString("commercial", "");
        String paids = keyPrefs.getString("paid", "");
        String nativeid = keyPrefs.getString("nativeid", "");

        //update check against Google Play
        try {
            // Starts an asynchronous latest-version lookup against Google Play, with
            // UpdateCheckListener receiving the result. Any exception while setting it up is
            // swallowed so the screen still opens.
            AppUpdaterUtils updater = new AppUpdaterUtils(MainActivity.this);
            updater.appUpdaterListener = new UpdateCheckListener(MainActivity.this);
            updater.latestAppVersion = new UtilsAsync.LatestAppVersion(updater.context, Boolean.TRUE, UpdateFrom.GOOGLE_PLAY, null, new AppUpdaterUtils.ResultForwarder(updater));
            updater.latestAppVersion.execute();
        } catch (Exception e) {

        }

        // Raises the drawer view above the other children so it draws on top and receives touches.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.home);
        menuIcon.setOnClickListener(new MenuClickListener(MainActivity.this));
        drawerLayout.setScrimColor(getResources().getColor(R.color.purplet));
        drawerLayout.addDrawerListener(new MenuDrawerListener(MainActivity.this));

        // Both branches below re-enable the button once its click handler is attached.
        vpnButton.setEnabled(false);

        //coachmark
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Defaults to true, so the guide appears until "firstStart" is stored as false.
        Boolean firstStart = prefs.getBoolean("firstStart", true);

        if (firstStart) {
            // Highlights the server selector, is dismissed by a tap anywhere, and sits on the
            // decor view above all content. It fades in from fully transparent over 400 ms and
            // keeps its final alpha.
            GuideView tutorialView = new GuideView(MainActivity.this, serverHolder, null);
            tutorialView.mGravity = Gravity.center;
            tutorialView.dismissType = DismissType.anywhere;

            tutorialView.setTitle("Select Server Here");
            tutorialView.setTitleTextSize(14);
            tutorialView.setContentTextSize(12);
            tutorialView.mGuideListener = new TutorialAdapter(MainActivity.this);
            tutorialView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tutorialView.setClickable(false);
            final ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
            rootView.addView(tutorialView);

            AlphaAnimation anim = new AlphaAnimation(0, 1);
            anim.setDuration(400);
            anim.setFillAfter(true);
            tutorialView.startAnimation(anim);
        }

        vpnPrefs = getSharedPreferences("AfaVPNPreference", Context.MODE_PRIVATE);
        selectedOvpnUser = vpnPrefs.getString("server_ovpn_user", "first");

        // With the "first" default, a tap only asks the user to pick a server; no connection is
        // attempted.
        if (selectedOvpnUser.equals("first")) {
            vpnButton.setEnabled(true);
            vpnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(MainActivity.this, "You need to select server first", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            vpnButton.setEnabled(true);
            vpnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While connected, or while a start is under way, the tap opens a confirm
                    // dialog. Otherwise it requests VPN permission and starts the tunnel.
                    if (connected) {
                        Dialog dialog = new Dialog(MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.disconnect_dialog);

                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        // Starts from the dialog window's current attributes and then widens it to
                        // the screen, letting the height follow the content. The attributes are
                        // applied after show().
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());

                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);

                        //Mrec ads
                        adContainer = dialog.findViewById(R.id.mrec_AdContainer);

                        // Ad priority is AdMob, then TradPlus (only once loaded), then MAX.
                        // admobMrec is assigned in onCreate and nulled by MrecAdListener when
                        // its load fails, which lets the other branches run.
                        if (AdManager.admobMrec != null) {
                            adContainer.addView(AdManager.admobMrec);
                            Toast.makeText(MainActivity.this, "Mrec admob", Toast.LENGTH_SHORT).show();
                        } else {
                            if (AdManager.tradPlusMrecLoaded) {
                                adContainer.addView(AdManager.tradPlusMrec);
                                Toast.makeText(MainActivity.this, "Mrec TP", Toast.LENGTH_SHORT).show();
                            } else {
                                if (AdManager.maxMrec != null) {
                                    adContainer.addView(AdManager.maxMrec);
                                } else {
                                    adContainer.removeAllViews();
                                }
                            }
                        }

                        //find textview disconnect dialog
                        TextView yesBtn = dialog.findViewById(R.id.btn_yes);
                        // The yes and no handlers get the dialog so they can act on it; cancelling
                        // by back or outside tap goes to DisconnectCancelListener.
                        yesBtn.setOnClickListener(new DisconnectYesListener(MainActivity.this, dialog));

                        TextView noBtn = dialog.findViewById(R.id.btn_no);
                        noBtn.setOnClickListener(new DisconnectNoListener(MainActivity.this, dialog));

                        dialog.setOnCancelListener(new DisconnectCancelListener(MainActivity.this));

                    } else if (!connected) {
                        if (isNetworkAvailable()) {
                            // A non-null intent means the user has not yet approved this app as a
                            // VPN. That consent screen is started with request code 1, and
                            // onActivityResult starts the tunnel on RESULT_OK. A null intent means
                            // consent already exists, so the tunnel is started directly.
                            Intent intent = VpnService.prepare(MainActivity.this);

                            if (intent != null)
                                startActivityForResult(intent, 1);
                            else
                                startVpnConnection();

                            // The connecting image is shown right away on both paths, including
                            // while the consent screen is open.
                            updateConnectButton("connecting");

                        } else {
                            showToast("you have no internet connection !!");
                        }
                    } else if (disconnectVpn()) {
                        showToast("Disconnect Successfully");
                    }
                }
            });
        }

        // Replays the service's last static state so a tunnel that was started before this
        // activity existed is reflected in the UI. It can set connected to true.
        onVpnStateChanged(OpenVPNService.state);
        File cacheDir = getCacheDir();
        // start the background writer for the log cache
        // Starts the log-cache writer thread and sends it the cache directory in a LOG_INIT
        // message. The thread of an earlier instance ends once its queued writes are done.
        if (VpnStatus.mHandlerThread != null) VpnStatus.mHandlerThread.quitSafely();
        VpnStatus.mHandlerThread = new HandlerThread("LogFileWriter", 1);
        VpnStatus.mHandlerThread.start();
        VpnStatus.mLogFileHandler = new LogFileHandler(VpnStatus.mHandlerThread.getLooper());
        Message message = VpnStatus.mLogFileHandler.obtainMessage(LogFileHandler.LOG_INIT, cacheDir);
        VpnStatus.mLogFileHandler.sendMessage(message);

        //what is theme was set, match the drawable color to appear across components
        keyPrefs = getSharedPreferences("key", Context.MODE_PRIVATE);
        String value = keyPrefs.getString("mark", "");

        // Only the night theme swaps the title logo; the light branch leaves the one from the
        // layout.
        if (value.equals("night")) {
            bottomSheet.setBackgroundResource(R.drawable.back_main_dark);
            vpnButton.setBackgroundResource(R.drawable.but_connecting_dark);
            titleLogo.setBackgroundResource(R.drawable.logotitle_white);
        } else {
            bottomSheet.setBackgroundResource(R.drawable.back_main_light);
            vpnButton.setBackgroundResource(R.drawable.but_connecting_light);
        }

        sharedPreference = new SharedPreference(this);
        // getServer must return a server here, since its flag URL and country are read right away.
        // The flag loads through the application context, and the country is shown in upper case.
        selectedServer = sharedPreference.getServer();

        String iconURL = selectedServer.getFlagUrl();
        RequestManager requestManager = Glide.with(getApplicationContext());
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
        requestBuilder.load(iconURL);
        requestBuilder.into(selectedServerIcon);

        String serverName = selectedServer.getCountry();
        serverNameText.setText(serverName.toUpperCase());

        networkHelper = new NetworkHelper();

        // Registered for local "connectionState" broadcasts until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, new IntentFilter("connectionState"));

        // On a fresh instance connected can only be true if the replay above saw CONNECTED. In
        // that case the consent check and connection start run again, just as for a tap.
        if (connected) {
            if (isNetworkAvailable()) {
                Intent intent = VpnService.prepare(MainActivity.this);

                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else
                    startVpnConnection();

                updateConnectButton("connecting");
            } else {
                showToast("you have no internet connection !!");
            }
        }

        //iflayoutclicked
        serverHolder.setOnClickListener(new View.OnClickListener() {
            // Opens the server picker and shows an interstitial over the transition.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ServerActivity.class);
                startActivity(intent);

                AdManager.showInterstitial();
            }
        });

        browseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                startActivity(intent);

                AdManager.showInterstitial();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Every startActivityForResult call here uses code 1, so any
        // OK result starts the tunnel, and any other result, such as declined consent, only shows
        // a toast.
        if (resultCode == RESULT_OK) {
            startVpnConnection();
        } else {
            showToast("Permission Deny !! ");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so broadcasts stop reaching a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Saves the selected server each time the screen leaves view. The null check covers an
        // onCreate that failed before the server was loaded.
        if (selectedServer != null) {
            sharedPreference.saveServer(selectedServer);
        }
        super.onStop();
    }

}
