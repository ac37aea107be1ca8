/*
 * Drives the main screen under Robolectric against a local AppServer, which setUp starts and
 * tearDown stops for each test. launch() starts MainActivity and runs the main looper until
 * startup has played out. tab() then switches the ViewPager and hands back that page's
 * ConfigFragment, whose option list, popups and buttons the tests tap through tapRow, tap and
 * choose. After tapping, the tests read back the newest dialog, toast or option value. Unlock
 * progress lives in CacheUtils under lookNumberN and configPositionsN, N being the tab index, and
 * it outlives a second launch() in the same test, which is how persistence is checked.
 */
package com.yc.dwf720.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.minovel.hlzp2048.R;
import com.yc.dwf720.utils.CacheUtils;
import com.yc.dwf720.utils.PopupWindowUtil;
import com.yc.dwf720.view.adapters.ConfigAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import host.AppServer;
import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Order matters: the test compares this, as a list, with the permissions the activity
     * requested, and the two-element result arrays handed to onRequestPermissionsResult line up
     * with it by index.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 3500 ms is longer than Placeholder.SHOW_MILLIS (3000), the delay after which a full-screen
     * placeholder ad closes and reports its end, so Phone.run(VIDEO) lets a reward video play out.
     */
    private static final long VIDEO = 3500;

    private AppServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Phone.startServer();
        // The id given here is what the app sends as deviceid at login, as StartTest checks with
        // another id.
        Phone.setDeviceFacts("device-2");
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next test's setUp start a fresh one.
        server.stop();
    }

    private void launch() {
        // The 2500 ms that follow cover the roughly 2100 ms in which the device-check test sees
        // the init progress give way to the declaration dialog, so startup has run its course
        // before a test taps anything.
        main = Phone.launch().get();
        Phone.run(2500);
    }

    private ConfigFragment tab(int position) {
        // The 100 ms run lets the page switch settle; the cast and later use of recyclerView and
        // the buttons assume getItem hands back the fragment on screen, not a new unattached one.
        main.viewPager.setCurrentItem(position);
        Phone.run(100);
        return (ConfigFragment) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(position);
    }

    private static void tapRow(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled into view and the list given 50 ms first; without that, performClick on a
        // far row would throw a NullPointerException.
        list.scrollToPosition(row);
        Phone.run(50);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Phone.run(50);
    }

    private static void tap(View view) {
        // The 600 ms let whatever the click posts, such as a dialog, appear before the caller
        // looks for it.
        view.performClick();
        Phone.run(600);
    }

    private static Dialog dialog() {
        // This is the most recently shown dialog, so after a tap it is what the tap opened, and
        // assertSame against an earlier result shows nothing new was opened.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the id names a TextView inside this dialog; otherwise this throws rather than
        // returning.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps an option, then the action at that row of its popup. */
    private static void choose(ConfigFragment fragment, int option, int action) {
        tapRow(fragment.recyclerView, option);
        // getLatestPopupWindow can return an older popup, so isShowing confirms the option tap
        // left one open before its action row is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tapRow(popup.getContentView().findViewById(R.id.rv_pop), action);
    }

    private static String action(ConfigFragment fragment, int option) {
        // The value is the option's current setting as the adapter holds it, such as 关闭 or 开启, or
        // the chosen text for other options.
        return ((ConfigAdapter) fragment.recyclerView.getAdapter()).getData().get(option).action;
    }

    @Test
    public void aLockedOptionIsUnlockedByARewardVideoAndKeptForTheNextStart() {
        launch();
        ConfigFragment cj = tab(0);
        tapRow(cj.recyclerView, 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView actions = popup.getContentView().findViewById(R.id.rv_pop);
        // The popup's list needs a short run to create its rows before getChildAt can return them.
        Phone.run(50);
        assertEquals(Color.parseColor("#000000"), ((TextView) actions.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) actions.getChildAt(1)).getCurrentTextColor());
        tapRow(actions, 1);

        Dialog notice = dialog();
        assertEquals("特别说明", text(notice, R.id.tv_title));
        assertTrue(text(notice, R.id.tv_des).contains("（0/5次）"));
        tap(notice.findViewById(R.id.tv_btn_next));
        // Straight after the tap the value is unchanged; it changes only when the video ends.
        assertEquals("关闭", action(cj, 1));
        Phone.run(VIDEO);
        assertEquals("开启", action(cj, 1));
        assertEquals("飞天遁地已设置为： 开启", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), CacheUtils.getCache2("lookNumber0", Integer.class));
        assertEquals(Arrays.asList("1"), CacheUtils.getCache2("configPositions0", new TypeReference<List<String>>() {
        }.getType()));

        // A second launch keeps the cache, so the unlock of option 1 must survive it.
        launch();
        cj = tab(0);
        assertEquals("开启", action(cj, 1));
        choose(cj, 1, 0);
        assertEquals("关闭", action(cj, 1));
        choose(cj, 2, 1);
        assertTrue(text(dialog(), R.id.tv_des).contains("（1/5次）"));
        assertEquals("关闭", action(cj, 2));
    }

    @Test
    public void fiveVideosUnlockEveryOptionOfTheirTabOnly() {
        CacheUtils.setCache2("lookNumber0", 5);
        CacheUtils.setCache2("lookNumber1", 4);
        launch();
        Dialog before = dialog();
        ConfigFragment cj = tab(0);
        choose(cj, 3, 2);
        assertEquals("子弹增强", action(cj, 3));
        assertSame(before, dialog());

        ConfigFragment ny = tab(1);
        choose(ny, 0, 1);
        assertTrue(text(dialog(), R.id.tv_des).contains("（4/5次）"));
        assertEquals("关闭", action(ny, 0));
    }

    @Test
    public void editingTheLocationFollowsTheUnlockRuleAndIgnoresAnEmptyEntry() {
        launch();
        ConfigFragment ny = tab(1);
        tapRow(ny.recyclerView, 5);
        Dialog edit = dialog();
        tap(edit.findViewById(R.id.tv_btn_affirm));
        assertSame(edit, dialog());
        Phone.run(VIDEO);
        assertEquals("虚拟定位", action(ny, 5));

        tapRow(ny.recyclerView, 5);
        edit = dialog();
        ((TextView) edit.findViewById(R.id.edit_text)).setText(" 北京 ");
        tap(edit.findViewById(R.id.tv_btn_affirm));
        tap(dialog().findViewById(R.id.tv_btn_next));
        Phone.run(VIDEO);
        assertEquals("北京", action(ny, 5));
        assertEquals("修改定位已设置为： 北京", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonsWaitForTheVideosThenToggleAndCheck() throws InterruptedException {
        launch();
        ConfigFragment cj = tab(0);
        tap(cj.tvBtnStart);
        assertTrue(text(dialog(), R.id.tv_des).contains("当前配置未完成"));
        tap(cj.tvBtnSystem);
        assertTrue(text(dialog(), R.id.tv_des).contains("当前配置未完成"));

        CacheUtils.setCache2("lookNumber0", 5);
        launch();
        cj = tab(0);
        tap(cj.tvBtnStart);
        assertTrue(text(dialog(), R.id.tv_des).startsWith("启用成功"));
        assertEquals("关闭配置", cj.tvBtnStart.getText().toString());
        assertEquals(Color.parseColor("#888888"), cj.tvBtnStart.getCurrentTextColor());
        Thread.sleep(500); // the button takes one tap per half second
        tap(cj.tvBtnStart);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("启用配置", cj.tvBtnStart.getText().toString());
        assertEquals(Color.WHITE, cj.tvBtnStart.getCurrentTextColor());

        // an option tapped just before (its popup closed unchosen) is left alone by the check's video
        tapRow(cj.recyclerView, 0);
        // The sequence after this is notice, video, 检测中... progress, then 非常抱歉 after 2500 ms, and
        // option 0 must still read 关闭.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tap(cj.tvBtnSystem);
        assertEquals("特别说明", text(dialog(), R.id.tv_title));
        tap(dialog().findViewById(R.id.tv_btn_next));
        Phone.run(VIDEO);
        // The progress dialog's message view comes from com.chad.library's resources, not the
        // app's R.
        assertEquals("检测中...", text(dialog(), com.chad.library.R.id.message));
        Phone.run(2500);
        assertEquals("非常抱歉", text(dialog(), R.id.tv_title));
        assertEquals("关闭", action(cj, 0));
    }

    @Test
    public void theInstructionsCloseOnlyAfterTheirCountdown() {
        launch();
        ConfigFragment cj = tab(0);
        tap(cj.tvBtnExplain);
        Dialog notice = dialog();
        assertEquals("使用说明", text(notice, R.id.tv_title));
        assertTrue(text(notice, R.id.tv_des).contains("手动清除辅助缓存；（方法"));
        assertEquals(View.GONE, notice.findViewById(R.id.iv_close).getVisibility());
        assertFalse(shadowOf(notice).isCancelable());
        Phone.run(2500);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_close).getVisibility());
        assertTrue(shadowOf(notice).isCancelable());
    }

    @Test
    public void theDeviceCheckAsksForThePermissionsAndShowsTheDevice() {
        // Calls Phone.launch instead of launch() so the init progress can be seen 100 ms in,
        // before the declaration replaces it 2000 ms later.
        main = Phone.launch().get();
        Phone.run(100);
        assertEquals("初始化中...", text(dialog(), com.chad.library.R.id.message));
        Phone.run(2000);
        assertEquals("检测声明", text(dialog(), R.id.tv_title));
        tap(dialog().findViewById(R.id.tv_btn_next));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Both answers are denials, so the tab reads 未检测 and viewPermission stays visible.
        main.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Phone.run(2500);
        ConfigFragment cj = tab(0);
        assertEquals("未检测", cj.tvDetectionState.getText().toString());
        assertEquals(View.VISIBLE, main.viewPermission.getVisibility());

        tap(cj.tvDetectionState);
        assertEquals("检测声明", text(dialog(), R.id.tv_title));
        tap(dialog().findViewById(R.id.tv_btn_next));
        // The grant is recorded in the shadow application as well as in the result array, so the
        // app finds the permissions granted whichever way it looks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Reuses the first request's code, so this relies on the activity asking with the same
        // code each time.
        main.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Phone.run(2500);
        assertEquals(View.GONE, main.viewPermission.getVisibility());
        // One grant must update both tabs, including the device model and system lines.
        for (ConfigFragment fragment : new ConfigFragment[]{cj, tab(1)}) {
            assertEquals("已检测", fragment.tvDetectionState.getText().toString());
            assertTrue(fragment.tvMobile.getText().toString().startsWith("机型："));
            assertEquals("系统：Android 15", fragment.tvSystem.getText().toString());
        }
    }

    @Test
    public void withThePermissionsGrantedTheTabsAreCheckedAtStart() {
        // Granting before launch means both tabs read 已检测 without the test confirming any
        // declaration.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        launch();
        assertEquals("已检测", tab(0).tvDetectionState.getText().toString());
        assertEquals("已检测", tab(1).tvDetectionState.getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        // The first press only toasts; after 2100 ms, past the two-second window, the next press
        // counts as a first one again, and ShadowToast.reset makes sure the assert sees a fresh
        // toast.
        launch();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // The third press falls within the window and reaches System.exit; this SecurityManager
        // turns exit into a SecurityException carrying the status, while its empty checkPermission
        // lets all other checks, including the restore in finally, pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is already finishing, so finish ran before the exit call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePopupGoesBelowItsOptionOrAboveWhenThereIsNoRoom() {
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumWidth(200);
        content.setMinimumHeight(300);
        int screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;

        int[] below = PopupWindowUtil.calculatePopWindowPos(anchorAt(10), content);
        assertEquals(screenWidth - 200, below[0]);
        assertEquals(10 + 40, below[1]);
        int[] above = PopupWindowUtil.calculatePopWindowPos(anchorAt(screenHeight - 100), content);
        assertEquals(screenHeight - 100 - 300, above[1]);
    }

    private static View anchorAt(int top) {
        // A detached view has no screen position, so getLocationOnScreen reports the given top;
        // layout sets the 40 px height that the below case adds.
        View anchor = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void getLocationOnScreen(int[] outLocation) {
                outLocation[0] = 0;
                outLocation[1] = top;
            }
        };
        anchor.layout(0, 0, 100, 40);
        return anchor;
    }
}
