// Stand-in for the OpenVPN library's log-cache writer: writes the log buffer to a file.
package e.a.a.d;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Message 102 with a folder opens the log cache file there and writes the buffered items; items
 * logged later arrive as APPEND messages and are added to the file.
 */
public class h_2 extends Handler {

    public static final int OPEN = 102;
    public static final int APPEND = 103;
    public static final String FILE_NAME = "vpnlog.txt";
    public Writer writer;

    public h_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == OPEN && msg.obj instanceof File) {
                writer = new FileWriter(new File((File) msg.obj, FILE_NAME));
                synchronized (s.a_4) {
                    for (i_2 item : s.a_4) {
                        writer.write(item + "\n");
                    }
                }
                writer.flush();
            } else if (msg.what == APPEND && writer != null) {
                writer.write(msg.obj + "\n");
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
