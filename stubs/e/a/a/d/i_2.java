// Stand-in for the OpenVPN library's log item: a time and a message.
package e.a.a.d;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One line of the tunnel's log.
 */
public class i_2 {

    public long time = System.currentTimeMillis();
    public String message;

    public i_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time)) + " " + message;
    }
}
