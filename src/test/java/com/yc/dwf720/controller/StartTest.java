/*
 * Checks app start under Robolectric against a local AppServer, whose logins list records each
 * login's parameters in order. One test follows a normal start to MainActivity and reads the init
 * answer back from App, the cache and the two tabs. Another lets logins fail and counts the
 * retries before the main screen opens. A third sets no device facts and sees the splash stop at a
 * WebView alert.
 */
package com.yc.dwf720.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.TypeReference;
import com.kk.securityhttp.domain.ResultInfo;
import com.yc.dwf720.App;
import com.yc.dwf720.constant.Config;
import com.yc.dwf720.model.bean.ConfigInfo;
import com.yc.dwf720.model.bean.InitInfo;
import com.yc.dwf720.utils.CacheUtils;
import com.yc.dwf720.view.adapters.ConfigAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import host.AppServer;
import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a tab's option list without switching the ViewPager to that tab.
     */
    static List<ConfigInfo> options(MainActivity main, int tab) {
        ConfigFragment fragment = (ConfigFragment) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(tab);
        return ((ConfigAdapter) fragment.recyclerView.getAdapter()).getData();
    }

    @Test
    public void startReachesTheMainScreenWithTheServerAnswerKept() {
        Phone.setDeviceFacts("device-1");
        MainActivity main = Phone.launch().get();

        InitInfo info = App.getApp().getInitInfo();
        assertEquals("5100044", info.getCsjAppid());
        assertEquals("device-1", server.logins.get(0).get("deviceid"));
        // The answer is cached under Config.INIT_URL with getCache, and its user id must match the
        // live one.
        ResultInfo<InitInfo> cached = CacheUtils.getCache(Config.INIT_URL, new TypeReference<ResultInfo<InitInfo>>() {
        }.getType());
        assertEquals(info.getUserId(), cached.getData().getUserId());
        assertTrue(!info.getUserId().isEmpty());

        assertEquals(2, main.indicator.getTabCount());
        assertEquals("吃鸡配置", main.indicator.getTabAt(0).getText());
        assertEquals("农药配置", main.indicator.getTabAt(1).getText());
        // The short run lets both pages create their option lists before they are read.
        Phone.run(100);
        List<ConfigInfo> cj = options(main, 0), ny = options(main, 1);
        // Tab 0 has seven options and tab 1 six; the last of each is checked with its default
        // value.
        assertEquals(7, cj.size());
        assertEquals(6, ny.size());
        assertEquals("画质设置", cj.get(6).name);
        assertEquals("最流畅(最低画质)", cj.get(6).action);
        assertEquals("修改定位", ny.get(5).name);
        assertEquals("虚拟定位", ny.get(5).action);

        // a second start in the same process gets past the ad SDK's init again
        Phone.launch();
        assertEquals(2, server.logins.size());
    }

    @Test
    public void aRefusedOrFailedLoginIsRetriedThenTheMainScreenOpens() {
        // With null device facts the splash sends four logins in all and no fifth in the following
        // 3000 ms, then starts MainActivity and finishes.
        Phone.setDeviceFacts(null);
        ActivityController<SplashActivity> splash = Phone.startSplash();
        Phone.runUntil("the retries", () -> server.logins.size() >= 4);
        Phone.run(3000);
        assertEquals(4, server.logins.size());
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // With the server stopped, a fresh splash must still reach the main screen through
        // Phone.openMain.
        server.stop();
        Phone.openMain(Phone.startSplash());
    }

    @Test
    public void withoutWebViewTheSplashAlertsAndGoesNoFurther() {
        // No device facts are set here; the splash alerts about WebView within 2000 ms, sends no
        // login and starts nothing.
        ActivityController<SplashActivity> splash = Phone.startSplash();
        Phone.run(2000);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getMessage().toString().contains("WebView"));
        assertTrue(server.logins.isEmpty());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
