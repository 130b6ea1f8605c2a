/*
 * Application class that turns on multidex before any app code runs. On create it starts Stetho,
 * initializes the TradPlus SDK with an app id from string resources, initializes Mobile Ads with
 * AdInitListener, and asks AdManager to load an AdMob interstitial.
 */
package com.selvabex.freevpn;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.selvabex.freevpn.usa.R;
import com.facebook.stetho.Stetho;
import com.google.android.gms.ads.MobileAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.tradplus.ads.open.TradPlusSdk;

import app.ads.AdManager;

public class MyApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate runs code that may live in secondary
        // dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/selvabex/freevpn/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        // The TradPlus app id comes from resources, so each build flavour can supply its own.
        TradPlusSdk.initSdk(this, getResources().getString(R.string.tradplus_app_id));
        MobileAds.initialize(this, new AdInitListener(this));
        AdManager.loadAdmobInterstitial(this);
    }
}
