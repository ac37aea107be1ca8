/*
 * Static Android helpers shared across screens, covering window and dialog hardware acceleration,
 * network checks, clipboard copies with toasts, link-tag stripping and intents that open other
 * apps. Several helpers first call isActivityDestory, which unwraps a Context through
 * ContextWrapper layers with findActivity and treats a missing, finishing or destroyed activity as
 * gone; those helpers then return early or false.
 */
package com.yc.dwf720.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.kk.securityhttp.utils.LogUtil;
import com.kk.utils.ScreenUtil;
import com.kk.utils.ToastUtil;
import com.yc.dwf720.compat.ToastCompat;

public class CommonUtils {


    ///获取顶部状态栏高度
    public static int getStatusHeight(Context context) {

        //获取status_bar_height资源的ID
        int result = ScreenUtil.dip2px(context, 25);
        // Starts from 25dp and replaces it with the system dimen when that resource exists;
        // getIdentifier returns 0 when it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Removes "[linkid=...]" tags recursively: each pass cuts the first tag through its closing
     * bracket, and replace drops identical copies too, e.g. "a[linkid=1]b" becomes "ab". A tag
     * without a closing bracket ends the recursion, leaving it and any later tags in place.
     */
    public static String getStringWithNoLink(String info) {
        int leftIndex = info.indexOf("[linkid=");
        if (leftIndex != -1) {
            int rightIndex = info.indexOf("]", leftIndex);

            if (rightIndex != -1 && rightIndex > leftIndex) {
                String link = info.substring(leftIndex, rightIndex + 1);
                String result = info.replace(link, "");
                return getStringWithNoLink(result);
            }
        }
        return info;
    }


    /**
     * Returns early for a missing, finishing or destroyed activity; a failure while reading memory
     * info is printed and ignored.
     */
    public static void checkActivityHardWare(Activity activity) {
        if (isActivityDestory(activity)) {
            return;
        }
        try {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // 获取内存状态信息
            activityManager.getMemoryInfo(memoryInfo);
            // Acceleration is only ever switched on, and only when the system does not report low
            // memory.
            if (!memoryInfo.lowMemory) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isNetworkAvailable(Context activity) {

        // A context with no Activity underneath, such as the application context, makes this
        // return false even when a network is up.
        if (isActivityDestory(activity)) {
            return false;
        }
        ConnectivityManager mConnectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }




    /**
     * Unlike the activity version this has no liveness check or try/catch, and it skips a dialog
     * that has no window.
     */
    public static void checkDialogHardWare(Dialog dialog){
        ActivityManager activityManager = (ActivityManager) dialog.getContext().getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 获取内存状态信息
        activityManager.getMemoryInfo(memoryInfo);
        if (!memoryInfo.lowMemory) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }
    }


    /**
     * Copies the account to the clipboard, then launches a fixed external app's launcher activity
     * in a new task; only ActivityNotFoundException is caught, showing an install prompt.
     */
    public static  void openWinxin(Context context, String weixinNum) {
        try {

            ToastUtil.toast2(context,"微信帐号已复制, 正在前往微信...");

            // 复制微信号
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, weixinNum);
            clipboardManager.setPrimaryClip(clipData);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets the launch work from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            ToastUtil.toast2(context, "请先安装微信");
        }
    }


    public static void copyEmail(Context context,String msg) {

        ToastUtil.toast2(context, "邮箱帐号已复制");
        // 复制邮箱号
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, msg);
        clipboardManager.setPrimaryClip(clipData);

    }

    /**
     * A null or empty URL is logged and ignored; when no app can open the URI, the exception is
     * caught and a failure toast shown.
     */
    public static void startBrowser(Context context, String weburl) {
        LogUtil.msg("startBrowser: url "+weburl);
        if (TextUtils.isEmpty(weburl)) {

            return;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(weburl);
        intent.setData(content_url);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastCompat.show(context,"未能打开链接");
        }
    }


    /**
     * ACTION_VIEW on a tel: URI opens the dialer with the number filled in instead of placing the
     * call; nothing is caught here if no dialer exists.
     */
    public static void callPhone(Context mContext, String phone) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }


    /**
     * A 300 ms bounds change with the default interpolator; the return transition below adds
     * deceleration.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition enterTransition() {
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(300);

        return changeBounds;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition returnTransition() {
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new DecelerateInterpolator());
        changeBounds.setDuration(300);

        return changeBounds;
    }


    /**
     * isDestroyed is checked only above JELLY_BEAN_MR1, so on those older versions only null and
     * isFinishing count as gone.
     */
    public static boolean isActivityDestory(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Same checks as the Activity overload after unwrapping; a context with no Activity underneath
     * counts as destroyed.
     */
    public static boolean isActivityDestory(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows getBaseContext down the ContextWrapper chain until an Activity appears; returns null
     * when the chain ends elsewhere or the context is null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    /**
     * Returns false for contexts without a live Activity before asking PackageManager for the
     * WebView feature.
     */
    public static boolean hasWebViewFeature(Context context) {
        if (isActivityDestory(context)) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }



    /**
     * Same clipboard copy as copyEmail, but the toast is shown after copying and goes through
     * ToastCompat.
     */
    public static void copy(Context context, String msg) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, msg);
        clipboardManager.setPrimaryClip(clipData);

        ToastCompat.show(context,"复制成功");
    }
}
