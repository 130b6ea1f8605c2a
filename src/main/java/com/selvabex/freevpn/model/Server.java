package com.selvabex.freevpn.model;

/**
 * One VPN server as the lists show it: its name, the flag path segment (or the full flag URL once
 * saved), the .ovpn asset name and the login for the tunnel.
 */
public class Server {

    /**
     * Every field is final, so a changed selection is a new Server, never an edit of this one.
     */
    private final String country;
    private final String flagUrl;
    private final String ovpn;
    private final String ovpnUserName;
    private final String ovpnUserPassword;

    /**
     * No argument is checked, and any may be null, as SharedPreference.getServer passes for an
     * unselected server.
     */
    public Server(String country, String flagUrl, String ovpn, String ovpnUserName, String ovpnUserPassword) {
        this.country = country;
        this.flagUrl = flagUrl;
        this.ovpn = ovpn;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }
}
