/*
 * Hosts the server picker as two tabs, Free and Premium, each backed by its own fragment in a
 * ViewPager. The bottom sheet background follows the "mark" theme value in the "key" preferences,
 * with anything but "night" giving the light image. The screen also preloads a rewarded ad and
 * shows a banner.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.freevpn.adapter.ViewPagerAdapter;
import com.selvabex.freevpn.usa.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;

public class ServerActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SharedPreferences prefs;
    public ImageView bottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        //findviewbyID
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        bottomSheet = findViewById(R.id.bottom_sheet);

        //setuptheme
        prefs = getSharedPreferences("key", Context.MODE_PRIVATE);
        String value = prefs.getString("mark", "");

        if (value.equals("night")) {
            bottomSheet.setBackgroundResource(R.drawable.back_main_dark);
        } else {
            bottomSheet.setBackgroundResource(R.drawable.back_main_light);
        }

        // Initialize ads
        AdManager.loadRewarded(this);

        // Set up the TabLayout with the ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed;
        // the others stay started. The order of addFragment calls sets the tab order, so Free is
        // index 0. setupWithViewPager was called first and watches for adapter changes, so the
        // tabs take these titles once setAdapter runs.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // Add ServerFreeFragment to the ViewPagerAdapter with the title "Free"
        viewPagerAdapter.addFragment(new ServerFreeFragment(), "Free");

        // Add ServerPaidFragment to the ViewPagerAdapter with the title "Premium"
        viewPagerAdapter.addFragment(new ServerPaidFragment(), "Premium");

        // Set up the ViewPager with the ViewPagerAdapter
        viewPager.setAdapter(viewPagerAdapter);

        // The banner loads last, after the pager is already set up.
        LinearLayout bannerAds = findViewById(R.id.banner_container);
        AdManager.showBanner(this, bannerAds);
    }
}
