// Stand-in for the OpenVPN library's log item: a time and a message.
package de.blinkt.openvpn.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One line of the tunnel's log.
 */
public class LogItem {

    public long time = System.currentTimeMillis();
    public String message;

    public LogItem(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time)) + " " + message;
    }
}
