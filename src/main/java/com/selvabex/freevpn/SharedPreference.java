package com.selvabex.freevpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvabex.freevpn.model.Server;

/**
 * Reads and writes the selected server in the same preferences file and keys the server adapters
 * write, so a row tapped there is what MainActivity reads back.
 */
public class SharedPreference {

    /**
     * These names are stored data: renaming the file or a key loses a saved selection.
     */
    private static final String APP_PREFS_NAME = "AfaVPNPreference";
    private static final String SERVER_COUNTRY = "server_country";
    private static final String SERVER_FLAG = "server_flag";
    private static final String SERVER_OVPN = "server_ovpn";
    private static final String SERVER_OVPN_USER = "server_ovpn_user";
    private static final String SERVER_OVPN_PASSWORD = "server_ovpn_password";

    private final SharedPreferences prefs;

    public SharedPreference(Context context) {
        this.prefs = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null; with nothing selected the country is empty and the other values are null.
     */
    public Server getServer() {
        // The defaults differ, so a check for no selection must test the country for emptiness
        // rather than null.
        return new Server(prefs.getString(SERVER_COUNTRY, ""),
                prefs.getString(SERVER_FLAG, null),
                prefs.getString(SERVER_OVPN, null),
                prefs.getString(SERVER_OVPN_USER, null),
                prefs.getString(SERVER_OVPN_PASSWORD, null));
    }

    /**
     * A null value removes its key, so saving the empty selection leaves the server unselected.
     */
    public void saveServer(Server server) {
        // All five keys go in one edit, so a reader never sees the country of one server with the
        // tunnel file of another.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SERVER_COUNTRY, server.getCountry());
        editor.putString(SERVER_FLAG, server.getFlagUrl());
        editor.putString(SERVER_OVPN, server.getOvpn());
        editor.putString(SERVER_OVPN_USER, server.getOvpnUserName());
        editor.putString(SERVER_OVPN_PASSWORD, server.getOvpnUserPassword());
        // apply makes the values readable at once through any instance of this file; the disk
        // write finishes later.
        editor.apply();
    }
}
