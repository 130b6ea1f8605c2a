// Stand-in for the OpenVPN library's status keeper (the tunnel is a device and a remote server, not
// rebuilt here): keeps the log buffer and reports each state to the app.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedList;

/**
 * logbuffer is the log buffer, mHandlerThread the log writer's thread and mLogFileHandler its
 * handler (a LogFileHandler).
 */
public class VpnStatus {

    public static final LinkedList<LogItem> logbuffer = new LinkedList<>();
    public static HandlerThread mHandlerThread;
    public static Handler mLogFileHandler;

    /**
     * Reports a state: keeps it as the last state, logs it, and broadcasts it as a
     * "connectionState" intent with the extra "state", delivered on the main thread.
     */
    public static void updateStateString(Context context, String state) {
        OpenVPNService.state = state;
        LogItem item = new LogItem(state);
        synchronized (logbuffer) {
            logbuffer.add(item);
        }
        if (mLogFileHandler != null) {
            mLogFileHandler.obtainMessage(LogFileHandler.LOG_MESSAGE, item).sendToTarget();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }
}
