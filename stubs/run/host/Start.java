/*
 * Sets up the server and an ANDROID_ID before the splash starts, waits for the splash ad to
 * appear, then shows each main-screen tab in turn, reading its config list through the pager's
 * adapter, and returns to the first tab before the final screenshot.
 */
package host;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.minovel.hlzp2048.R;
import com.yc.dwf720.controller.ConfigFragment;
import com.yc.dwf720.controller.MainActivity;
import com.yc.dwf720.controller.SplashActivity;
import com.yc.dwf720.model.bean.ConfigInfo;
import com.yc.dwf720.view.adapters.ConfigAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): runs the app server, then the app on its host, Robolectric, as a
 * phone would: the launcher opens the splash, which logs in and opens the main screen. It prints
 * what each screen shows and saves each as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppServer server = Phone.startServer();
        Phone.setDeviceFacts("a1b2c3d4e5f60718");

        ActivityController<SplashActivity> splash = Phone.startSplash();
        ViewGroup adContainer = splash.get().findViewById(R.id.fl_ad_container);
        Phone.runUntil("the splash ad", () -> adContainer.getChildCount() > 0);
        Phone.run(100);
        System.out.println("[splash] " + ((TextView) splash.get().findViewById(R.id.tv_name)).getText());
        System.out.println("[splash] saved " + Phone.screenshot(splash.get(), "target/splash.png"));

        MainActivity main = Phone.openMain(splash).get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_page);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            pager.setCurrentItem(i);
            Phone.run(100);
            ConfigFragment fragment = (ConfigFragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView options = fragment.getView().findViewById(R.id.rv_config);
            System.out.println("[main] tab " + tabs.getTabAt(i).getText());
            for (ConfigInfo info : ((ConfigAdapter) options.getAdapter()).getData()) {
                System.out.println("[main]   " + info.name + ": " + info.action);
            }
        }
        pager.setCurrentItem(0);
        Phone.run(100);
        System.out.println("[main] saved " + Phone.screenshot(main, "target/main.png"));
        server.stop();
    }
}
