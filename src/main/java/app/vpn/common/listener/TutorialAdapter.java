package app.vpn.common.listener;

import android.content.Context;
import android.view.View;

import com.selvabex.freevpn.view.MainActivity;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The tutorial overlay's listener: once dismissed, firstStart is false in the "prefs" preferences,
 * so the tutorial shows only on the first start.
 */
public class TutorialAdapter implements GuideListener {

    private final MainActivity activity;

    public TutorialAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(View view) {
        // apply changes the in-memory value at once and writes to disk later, so a MainActivity
        // created right after already sees false.
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).apply();
    }
}
