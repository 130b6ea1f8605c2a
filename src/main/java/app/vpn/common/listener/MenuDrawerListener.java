package app.vpn.common.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.selvabex.freevpn.view.MainActivity;

/**
 * The drawer's listener. The app does nothing on drawer events, so every callback is empty.
 */
public class MenuDrawerListener implements DrawerLayout.DrawerListener {

    /**
     * Takes the activity but does not keep it, so this listener holds no reference to
     * MainActivity.
     */
    public MenuDrawerListener(MainActivity activity) {
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
