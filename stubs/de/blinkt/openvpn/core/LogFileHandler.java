// Stand-in for the OpenVPN library's log-cache writer: writes the log buffer to a file.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * LOG_INIT with a folder opens the log cache file there and writes the buffered items; items
 * logged later arrive as LOG_MESSAGE messages and are added to the file.
 */
public class LogFileHandler extends Handler {

    public static final int LOG_INIT = 102;
    public static final int LOG_MESSAGE = 103;
    public static final String FILE_NAME = "vpnlog.txt";
    public Writer writer;

    public LogFileHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == LOG_INIT && msg.obj instanceof File) {
                writer = new FileWriter(new File((File) msg.obj, FILE_NAME));
                synchronized (VpnStatus.logbuffer) {
                    for (LogItem item : VpnStatus.logbuffer) {
                        writer.write(item + "\n");
                    }
                }
                writer.flush();
            } else if (msg.what == LOG_MESSAGE && writer != null) {
                writer.write(msg.obj + "\n");
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
