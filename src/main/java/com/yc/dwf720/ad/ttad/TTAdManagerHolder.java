/*
 * Holds process-wide TTAdSdk setup behind a static flag. init builds a TTAdConfig from the
 * caller's values and starts the SDK only on the first call, then reports success to the callback.
 * get hands out the SDK's ad manager only after that, so init must run before any get.
 */
package com.yc.dwf720.ad.ttad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yc.dwf720.ad.core.InitAdCallback;

/**
 * 设置TTAdManager初始化操作<br>
 */
public class TTAdManagerHolder {

    /**
     * Set once the SDK has been started and never reset.
     */
    private static boolean sInit;

    /**
     * Throws RuntimeException until init has run at least once.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId, String appName, boolean hasDebug, InitAdCallback initAdCallback) {
        doInit(context, appId, appName, hasDebug, initAdCallback);
    }

    //接入网盟广告sdk的初始化操作
    private static void doInit(Context context, String appId, String appName, boolean hasDebug, InitAdCallback initAdCallback) {

        // Only the first call initializes; every caller hears onSuccess.
        if(!sInit){
            TTAdSdk.init(context, buildConfig(context, appId, appName, hasDebug));
            sInit = true;
        }
        // sInit is already true here, so a null initAdCallback throws after the SDK has started,
        // and later calls skip TTAdSdk.init.
        initAdCallback.onSuccess();
    }

    /**
     * Only appId, appName and the debug flag come from the caller; every other setting is fixed,
     * including single-process mode and TextureView playback.
     */
    private static TTAdConfig buildConfig(Context context, String appId, String appName, boolean hasDebug) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(hasDebug) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .build();
    }
}
