package com.selvabex.freevpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The app's start with Robolectric as its host: serves the settings stand-in on 127.0.0.1, lets
 * Robolectric create MyApplication from the manifest, starts the launcher activity as the icon
 * would, runs the main looper past the splash and prints and saves the screen that shows. It
 * asserts nothing; `mvn test -Pstart` runs it, and the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // The file is read once; every request gets the same bytes, whatever path it asks for.
        byte[] settings = Files.readAllBytes(Paths.get("stubs/vpn-settings/jsonFile.json"));
        // Port 0 lets the system pick a free port, which the URL below reads back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A positive length fixes the body at exactly settings.length bytes; an empty file
            // gives 0, which HttpServer takes as a chunked body of any length.
            exchange.sendResponseHeaders(200, settings.length);
            exchange.getResponseBody().write(settings);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("key", 0).edit().putString("settings_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/jsonFile.json").commit();

        // The launch intent names the manifest's launcher activity, as a tap on the icon would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Six seconds of main-looper time passes the splash's five-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The host starts what the splash asks for.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when the splash started nothing, as when it shows the slides itself; the splash is
        // then the screen printed.
        if (next != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Width and height come from the layout setup() ran; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // View animations run on frames the host draws, which Robolectric doesn't: show their end.
        view.clearAnimation();
        // isShown also checks every ancestor; the rect check drops views laid out wholly off
        // screen, and their children with them.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
