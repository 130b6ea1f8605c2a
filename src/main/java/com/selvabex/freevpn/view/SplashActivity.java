/*
 * Shows the splash screen, starts ad loading, and after a five-second wait either shows a
 * three-page intro on the first launch or opens MainActivity and closes itself. The wait is posted
 * from onStart and cancelled in onStop, so leaving the screen before it ends means no choice is
 * made; a later onStart begins a new wait. Whether the intro has already been shown is kept in the
 * prefsSlide preferences file.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.freevpn.usa.R;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.ads.AdManager;
import app.ads.TradPlusInterstitialListener;
import app.shared.core.intro.SlideOneFragment;
import app.shared.core.intro.SlideThreeFragment;
import app.shared.core.intro.SlideTwoFragment;

public class SplashActivity extends AppCompatActivity {


    public TextView versionText;
    public String version;
    public View backsplash;
    public ImageView logo;
    public ViewPager pager;
    public SplashActivity.SlidePagerAdapter pagerAdapter;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The mediation provider is set before initialization starts. The init callback does
        // nothing, so nothing below waits for the SDK to finish initializing.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // No action needed after initialization
            }
        } );
        // The nested try lets a TradPlus exception be swallowed without skipping loadBanners. An
        // exception in loadMaxInterstitial skips both the TradPlus and banner steps. Either way,
        // the views below are still found and filled.
        try {
            AdManager.loadMaxInterstitial(this);
            try {
                AdManager.tradPlusInterstitial = new TPInterstitial(this, getResources().getString(R.string.tradplus_interstitial_id), true);
                // start ad request
                AdManager.tradPlusInterstitial.loadAd();
                //create a AdListener to receive the ad callback
                AdManager.tradPlusInterstitial.setAdListener(new TradPlusInterstitialListener());
            } catch (Exception ignored) {
            }
            AdManager.loadBanners(this);
        } catch (Exception ignored) {
        }
        versionText = findViewById(R.id.text_version);
        backsplash = findViewById(R.id.backsplash);
        logo = findViewById(R.id.logo);
        pager = findViewById(R.id.pager);

        // A fixed string, shown as Version 1.2.2, not read from the installed package.
        version = "1.2.2";
        versionText.setText("Version " + version);

    }

    @Override
    public void onStart() {
        super.onStart();
        handler = new Handler();
        // Each start waits five seconds before choosing between the intro and MainActivity, giving
        // the ad setup in onCreate time to begin; onStop cancels a wait that has not ended.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences pref = getSharedPreferences("prefsSlide", Context.MODE_PRIVATE);
                // Defaults to true, so a missing key, as on a fresh install, counts as a first
                // start.
                Boolean firstStart = pref.getBoolean("showSlideFirstStart", true);
                if (firstStart) {
                    // Slides the logo and version text down and the background up by large offsets
                    // over one second, moving them out of view before the pager gets its pages.
                    logo.animate().translationY(10000).setDuration(1000);

                    versionText.animate().translationY(10000).setDuration(1000);

                    backsplash.animate().translationY(-30000).setDuration(1000);

                    pagerAdapter = new SplashActivity.SlidePagerAdapter(getSupportFragmentManager());
                    pager.setAdapter(pagerAdapter);

                    // The flag is cleared as soon as the intro is set up, not when it ends, so
                    // later starts go to MainActivity even if the user leaves the intro partway
                    // through.
                    SharedPreferences.Editor editor = getSharedPreferences("prefsSlide", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("showSlideFirstStart", false);
                    editor.apply();
                } else {
                    // On later starts the splash finishes after launching MainActivity, so Back
                    // does not return to it.
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, 5000);
    }

    @Override
    public void onStop() {
        // Removes every pending post on this handler, which holds only the delayed choice from
        // onStart; onStart always runs first, so the handler exists here.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }


    /**
     * Serves the three intro pages in a fixed order, building a new fragment each time a position
     * is requested.
     */
    public class SlidePagerAdapter extends FragmentStatePagerAdapter {
        public SlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SlideOneFragment();
                case 1:
                    return new SlideTwoFragment();
                case 2:
                    return new SlideThreeFragment();
            }
            // Not reached while getCount returns 3, because the pager asks only for positions 0 to
            // 2.
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
