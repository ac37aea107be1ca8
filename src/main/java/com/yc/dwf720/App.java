/*
 * Holds app-wide state for the process: a static handle to the one App, the server's init info,
 * and a reward count kept only in memory. onCreate sets up MMKV storage and GoagalInfo before
 * anything else can use them. It then registers a lifecycle callback that counts started
 * activities. When that count falls to zero the app is marked as in the background, and the next
 * activity start from zero posts one EventAdSplash on the default EventBus. The init info is read
 * lazily from the cached login answer until setInitInfo replaces it.
 */
package com.yc.dwf720;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.fastjson.TypeReference;
import com.kk.securityhttp.domain.GoagalInfo;
import com.kk.securityhttp.domain.ResultInfo;
import com.minovel.hlzp2048.R;
import com.tencent.mmkv.MMKV;
import com.yc.dwf720.constant.Config;
import com.yc.dwf720.model.bean.EventAdSplash;
import com.yc.dwf720.model.bean.InitInfo;
import com.yc.dwf720.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: keeps the server's init info and the reward count, and posts EventAdSplash
 * each time the app comes back to the foreground.
 */
public class App extends Application {

    /**
     * Set in onCreate; getApp returns null before the Application has been created.
     */
    private static App sApp;

    private InitInfo initInfo;
    private int seeRewardCount;
    /**
     * Number of activities between onStart and onStop; 0 means none is visible.
     */
    private int startedActivities;
    /**
     * Set only when the started count drops to 0, so the very first launch (count 0, flag still
     * false) posts no splash event.
     */
    private boolean wentToBackground;

    public static App getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        MMKV.initialize(this);
        GoagalInfo.get().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old count. Going from 0 to 1 after a background
                // spell fires the event once, while a second activity starting (1 to 2) does not.
                // Clearing the flag stops a repeat until the app leaves the foreground again.
                if (startedActivities++ == 0 && wentToBackground) {
                    wentToBackground = false;
                    EventBus.getDefault().post(new EventAdSplash());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    wentToBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    /**
     * Before the splash has logged in, this is the answer cached by the last login, or an empty
     * InitInfo when there is none.
     */
    public InitInfo getInitInfo() {
        if (initInfo == null) {
            ResultInfo<InitInfo> cached = CacheUtils.getCache(Config.INIT_URL, new TypeReference<ResultInfo<InitInfo>>() {
            }.getType());
            // A missing cache entry or null data yields a fresh empty InitInfo, which is kept too,
            // so later calls don't reread the cache until setInitInfo replaces it.
            initInfo = cached != null && cached.getData() != null ? cached.getData() : new InitInfo();
        }
        return initInfo;
    }

    public void setInitInfo(InitInfo initInfo) {
        this.initInfo = initInfo;
    }

    public int getSeeRewardCount() {
        return seeRewardCount;
    }

    public void setSeeRewardCount(int seeRewardCount) {
        this.seeRewardCount = seeRewardCount;
    }
}
