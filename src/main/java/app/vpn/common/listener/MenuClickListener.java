package app.vpn.common.listener;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.selvabex.freevpn.view.MainActivity;

/**
 * The menu icon's click: opens the navigation drawer from the start edge.
 */
public class MenuClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // START follows layout direction, so in right-to-left locales the drawer opens from the
        // right.
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
