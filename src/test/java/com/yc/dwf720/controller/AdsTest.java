/*
 * Robolectric tests that launch MainActivity against a local AppServer started through Phone and
 * check the app's ad behaviour end to end. They cover feed and insert ads around a dialog, the
 * full-screen video on return to the foreground, and ad reports reaching the server. They also
 * cover stats posted with the user id, insert ads held back while a video or another insert shows,
 * and slot codes taken from the init info. Each test gets its own server and device facts in setUp
 * and stops the server in tearDown, and the spans given to Phone.run set the timings under test.
 */
package com.yc.dwf720.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import com.kk.securityhttp.domain.ResultInfo;
import com.minovel.hlzp2048.R;
import com.yc.dwf720.App;
import com.yc.dwf720.ad.core.AdConfigInfo;
import com.yc.dwf720.model.bean.AdNode;
import com.yc.dwf720.model.bean.InitInfo;
import com.yc.dwf720.model.engin.StatEngin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.AppServer;
import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Phone.startServer();
        // This device fact appears as the second field of every expected report line.
        Phone.setDeviceFacts("device-3");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launch() {
        controller = Phone.launch();
        main = controller.get();
        // 2500 ms of run time after launch before any test looks at the screen.
        Phone.run(2500);
    }

    private ConfigFragment fragment(int position) {
        // Reaches the pager's fragments through its adapter, which returns the same instance each
        // time.
        return (ConfigFragment) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(position);
    }

    @Test
    public void aDialogShowsAFeedAdThenAnInsertAdAfterItCloses() {
        launch();
        fragment(0).tvBtnExplain.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        Phone.run(100);
        // The feed ad is expected as the only child of the dialog's cl_feed container 100 ms after
        // the dialog opens.
        assertEquals(1, ((ViewGroup) notice.findViewById(R.id.cl_feed)).getChildCount());

        Phone.run(3000);
        notice.findViewById(R.id.iv_close).performClick();
        assertFalse(notice.isShowing());
        // The insert ad must not appear within 1300 ms of the close, must be up by 1500 ms, and
        // must be gone 3100 ms after that.
        Phone.run(1300);
        assertFalse(main.isInsertAdShowing());
        Phone.run(200);
        assertTrue(main.isInsertAdShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Phone.run(3100);
        assertFalse(main.isInsertAdShowing());

        // Switching tabs is expected to bring another insert ad within 1500 ms.
        main.viewPager.setCurrentItem(1);
        Phone.run(1500);
        assertTrue(main.isInsertAdShowing());
    }

    @Test
    public void comingBackToTheForegroundShowsTheFullScreenVideoOnTheVisibleTab() {
        launch();
        assertFalse(fragment(0).isVideoAdShowing());
        // Stopping the only activity drops App's started count to 0, so the restart posts
        // EventAdSplash.
        controller.pause().stop();
        controller.restart().resume();
        Phone.run(100);
        assertTrue(fragment(0).isVideoAdShowing());
        // Only the visible tab's fragment is expected to show the video.
        assertFalse(fragment(1).isVideoAdShowing());
        Phone.run(3100);
        assertFalse(fragment(0).isVideoAdShowing());
    }

    @Test
    public void adEventsReachTheReportAddressWithTheirFieldsInOrder() throws Exception {
        // With the phone-state permission granted, this device id becomes the first field of each
        // report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        launch();
        // The first report after launch is expected to be a show event.
        assertEquals("860000000000001,device-3,44,show,945000001", server.reports.poll(5, TimeUnit.SECONDS));

        server.reports.clear();
        fragment(0).tvBtnExplain.performClick();
        Phone.run(100);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.cl_feed)).getChildAt(0).performClick();
        // Show and click may arrive in either order, so two reports are polled and checked with
        // contains.
        List<String> reports = Arrays.asList(server.reports.poll(5, TimeUnit.SECONDS), server.reports.poll(5, TimeUnit.SECONDS));
        assertTrue(reports.toString(), reports.contains("860000000000001,device-3,44,show,945000005"));
        assertTrue(reports.toString(), reports.contains("860000000000001,device-3,44,click,945000005"));
    }

    @Test
    public void aStatIsRecordedWithTheUserIdAndOneWithoutTypeIsRefused() {
        launch();
        List<ResultInfo<String>> answers = new ArrayList<>();
        // Two stats are sent at once; the one without a type is expected to be refused.
        new StatEngin(main).addLog("open").subscribe(answers::add);
        new StatEngin(main).addLog(null).subscribe(answers::add);
        Phone.runUntil("the answers", () -> answers.size() == 2);

        // Only the typed event is stored, and it carries the user id from the app's init info.
        assertEquals(1, server.events.size());
        assertEquals("open", server.events.get(0).get("type"));
        assertEquals(App.getApp().getInitInfo().getUserId(), server.events.get(0).get("user_id"));
        // The answers may come back in either order, so the codes are checked as a pair: one 1 and
        // one 0.
        int first = answers.get(0).getCode(), second = answers.get(1).getCode();
        assertEquals(1, Math.max(first, second));
        assertEquals(0, Math.min(first, second));
    }

    @Test
    public void noInsertAdWhileAVideoShowsAndNeverTwoAtOnce() {
        launch();
        fragment(0).showRewardVideoAd();
        Phone.run(100);
        Dialog video = ShadowDialog.getLatestDialog();
        // Asked for while the reward video's dialog shows: no insert appears, and the video stays
        // the latest dialog.
        main.insertAd();
        Phone.run(100);
        assertFalse(main.isInsertAdShowing());
        assertSame(video, ShadowDialog.getLatestDialog());

        // After the video ends an insert opens a new dialog; asking again while it shows leaves it
        // as the latest dialog, so two never stack.
        Phone.run(3100);
        main.insertAd();
        Phone.run(100);
        Dialog insert = ShadowDialog.getLatestDialog();
        assertNotSame(video, insert);
        main.insertAd();
        Phone.run(100);
        assertSame(insert, ShadowDialog.getLatestDialog());
    }

    @Test
    public void slotCodesComeFromTheAdListElsePlaceholders() {
        // With no ad list, each slot falls back to its placeholder string.
        InitInfo info = new InitInfo();
        assertEquals("YOUR_CSJ_APP_ID", info.getAdConfigInfo().getAppId());
        assertEquals("YOUR_SPLASH_CODE_ID", info.getAdConfigInfo().getSplash());

        info = new InitInfo();
        info.setCsjAppid("5100044");
        // spa_ad fills splash and hb_video_ad fills the reward video. The insert slot is expected
        // to hold switch_ad, the third node's code, while the full-screen and feed slots keep
        // their placeholders.
        info.setCsjAds(Arrays.asList(node("spa_ad", "1"), node("hb_video_ad", "2"), node("other", "switch_ad")));
        AdConfigInfo config = info.getAdConfigInfo();
        assertEquals("5100044", config.getAppId());
        // The app name comes from App rather than from the init info.
        assertEquals(App.getApp().getAppName(), config.getAppName());
        assertEquals("1", config.getSplash());
        assertEquals("2", config.getVideoReward());
        assertEquals("switch_ad", config.getInster());
        assertEquals("YOUR_FULL_VIDEO_CODE_ID", config.getVideoVertical());
        assertEquals("YOUR_FEED_CODE_ID", config.getFeed());
    }

    private static AdNode node(String position, String code) {
        AdNode node = new AdNode();
        node.setPosition(position);
        node.setCode(code);
        return node;
    }
}
