/*
 * Tests the app's helper classes under Robolectric: CacheUtils and GameUtils, which keep JSON in
 * the default MMKV store, CommonUtils for link text, contexts, clipboard and intents, and
 * ToastCompat's repeating tips. The builders at the top make GameInfo items holding only an id and
 * ResultInfo answers with code 1. Some tests write raw strings into MMKV to feed the readers data
 * the helpers did not write.
 */
package com.yc.dwf720.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.kk.securityhttp.domain.ResultInfo;
import com.tencent.mmkv.MMKV;
import com.yc.dwf720.compat.ToastCompat;
import com.yc.dwf720.model.bean.GameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Must equal the app's version code, since setCache stores under the key with this number
     * appended.
     */
    private static final int VERSION_CODE = 15;

    private static GameInfo game(String id) {
        GameInfo game = new GameInfo();
        game.setId(id);
        return game;
    }

    private static List<String> ids(List<GameInfo> games) {
        List<String> ids = new ArrayList<>();
        for (GameInfo game : games) ids.add(game.getId());
        return ids;
    }

    private static ResultInfo<Object> result(Object data) {
        ResultInfo<Object> result = new ResultInfo<>();
        result.setCode(1);
        result.setData(data);
        return result;
    }

    @Test
    public void theVersionedCacheAndThePlainCacheUseTheirOwnKeys() {
        CacheUtils.setCache("url", 7);
        assertEquals(Integer.valueOf(7), CacheUtils.getCache("url", Integer.class));
        assertNull(CacheUtils.getCache2("url", Integer.class));
        assertEquals(Integer.valueOf(7), CacheUtils.getCache2("url" + VERSION_CODE, Integer.class));

        CacheUtils.setCache2("key", Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), CacheUtils.getCache2("key", new TypeReference<List<String>>() {
        }.getType()));
        assertNull(CacheUtils.getCache("key", Integer.class));

        MMKV.defaultMMKV().putString("bad", "{not json");
        assertNull(CacheUtils.getCache2("bad", Integer.class));
    }

    @Test
    public void theFixedCacheTakesOnlyDataOfItsTypeArgument() {
        java.lang.reflect.Type games = new TypeReference<ResultInfo<ArrayList<GameInfo>>>() {
        }.getType();
        CacheUtils.setCache("games", result(Arrays.asList(game("1"), game("2"))));
        ResultInfo<ArrayList<GameInfo>> cached = CacheUtils.getFixedCache("games", games);
        assertEquals(Arrays.asList("1", "2"), ids(cached.getData()));
        assertTrue(cached.isCache());

        assertNull(CacheUtils.getFixedCache("games", new TypeReference<ResultInfo<GameInfo>>() {
        }.getType()));
        assertNull("raw elements", CacheUtils.getFixedCache("games", new TypeReference<ResultInfo<ArrayList>>() {
        }.getType()));
        CacheUtils.setCache("holes", result(Arrays.asList(game("1"), null)));
        assertNull("null element", CacheUtils.getFixedCache("holes", games));
        assertNull("not parameterized", CacheUtils.getFixedCache("games", ResultInfo.class));
    }

    @Test
    public void theGameListKeepsTheNewestFirstAndEachIdOnce() {
        GameUtils.setGameInfoCache("pkg", game("1"));
        GameUtils.setGameInfoCache("pkg", game("2"));
        GameUtils.setGameInfoCache("pkg", game("1"));
        assertEquals(Arrays.asList("2", "1"), ids(GameUtils.getGameInfoCache("pkg")));
        assertEquals("1", GameUtils.getGameInfo("pkg", "1").getId());
        assertNull(GameUtils.getGameInfo("pkg", "3"));
        assertTrue(GameUtils.getGameInfoCache("other").isEmpty());

        // Written directly with a duplicate, the list loses only the first id 1 on delete, leaving
        // 2, 1.
        MMKV.defaultMMKV().putString("pkg", "[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"1\"}]");
        GameUtils.delGameInfoCache("pkg", game("1"));
        assertEquals(Arrays.asList("2", "1"), ids(GameUtils.getGameInfoCache("pkg")));

        GameUtils.clearGameInfos("pkg");
        assertTrue(GameUtils.getGameInfoCache("pkg").isEmpty());
    }

    @Test
    public void downloadErrorMarksAndPackageNames() {
        GameInfo game = game("42");
        assertFalse(GameUtils.isDownloadError(game));
        GameUtils.setDownloadError(game);
        assertTrue(GameUtils.isDownloadError(game));
        assertFalse(GameUtils.isDownloadError(game("4")));
        GameUtils.resetDownloadError(game);
        assertFalse(GameUtils.isDownloadError(game));

        assertEquals("", GameUtils.getPackageNameCache("/a.apk"));
        GameUtils.setPackageNameCache("/a.apk", "com.a");
        assertEquals("com.a", GameUtils.getPackageNameCache("/a.apk"));
    }

    @Test
    public void linkTagsAreRemovedOnlyWhenClosed() {
        assertEquals("abc", CommonUtils.getStringWithNoLink("a[linkid=1]b[linkid=22]c[linkid=1]"));
        assertEquals("ab[linkid=3", CommonUtils.getStringWithNoLink("a[linkid=1]b[linkid=3"));
        assertEquals("plain", CommonUtils.getStringWithNoLink("plain"));
    }

    @Test
    public void activitiesAreFoundThroughWrappersAndTheirEndIsSeen() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        Context wrapped = new ContextWrapper(new ContextThemeWrapper(activity, 0));
        assertSame(activity, CommonUtils.findActivity(wrapped));
        assertNull(CommonUtils.findActivity(RuntimeEnvironment.getApplication()));
        assertFalse(CommonUtils.isActivityDestory(wrapped));
        assertTrue(CommonUtils.isActivityDestory(RuntimeEnvironment.getApplication()));

        activity.finish();
        assertTrue(CommonUtils.isActivityDestory(activity));
        assertTrue(CommonUtils.isActivityDestory(wrapped));
        Activity destroyed = Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy().get();
        assertTrue(CommonUtils.isActivityDestory(destroyed));
        assertTrue(CommonUtils.isActivityDestory((Activity) null));
    }

    @Test
    public void clipboardBrowserAndWeChatWithNothingToOpenThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        CommonUtils.copy(activity, "abc");
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CommonUtils.startBrowser(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
        CommonUtils.startBrowser(activity, "http://example.com");
        assertEquals("未能打开链接", ShadowToast.getTextOfLatestToast());

        CommonUtils.openWinxin(activity, "wx-id");
        assertEquals("wx-id", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipsRepeatUntilDismissedThenTheLastIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastCompat.setShow(true);
        ToastCompat.showTips(activity, "tip");
        Phone.run(4000);
        assertEquals(2, ShadowToast.shownToastCount());
        Toast last = ShadowToast.getLatestToast();

        ToastCompat.dismissTips();
        Phone.run(4000);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(shadowOf(last).isCancelled());
        Phone.run(8000);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
