package host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import com.yc.dwf720.controller.MainActivity;
import com.yc.dwf720.controller.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the phone that hosts the app, which here is Robolectric: it has the device facts a
 * phone has, reaches the app server through the HTTP proxy setting, launches the app's screens
 * as the system does and lets its clock run.
 */
public class Phone {

    private static final long STEP_MILLIS = 50;
    private static final long TIMEOUT_MILLIS = 30000;

    /** Starts the app server on this machine and points the app's HTTP at it. */
    public static AppServer startServer() throws IOException {
        AppServer server = new AppServer();
        int port = server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }

    /** The WebView feature and an ANDROID_ID, as a phone has them. */
    public static void setDeviceFacts(String androidId) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static void runUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            run(STEP_MILLIS);
        }
    }

    /** Runs the main looper for this long of the phone's time. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += STEP_MILLIS) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps the launcher icon: the launcher activity, SplashActivity. */
    public static ActivityController<SplashActivity> startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Waits for the splash to open the main screen, opens it and ends the splash. */
    public static ActivityController<MainActivity> openMain(ActivityController<SplashActivity> splash) {
        runUntil("the splash to open the main screen", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        splash.stop().destroy();
        return main;
    }

    /** The whole start, from the launcher to the main screen. */
    public static ActivityController<MainActivity> launch() {
        return openMain(startSplash());
    }

    /** Saves what the activity's window shows as a PNG. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
