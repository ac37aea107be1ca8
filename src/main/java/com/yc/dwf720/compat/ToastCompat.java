/*
 * Shows toasts while discarding exceptions thrown when a toast's internal handler dispatches
 * messages. A static block uses reflection to reach Toast's private mTN object and its mHandler
 * field. hook swaps that handler for SafelyHandlerWarpper, which forwards handling to the original
 * but drops any exception. show, showCenter and showTips do nothing when CommonUtils reports the
 * context's activity as destroyed. showTips reposts itself every 4 seconds while the shared static
 * isShow flag stays true, and dismissTips clears it so the next tick cancels the toast.
 */
package com.yc.dwf720.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.kk.securityhttp.utils.VUiKit;
import com.yc.dwf720.utils.CommonUtils;

import java.lang.reflect.Field;

public class ToastCompat {

    /**
     * Stays null if the reflection lookup fails; hook then hits a NullPointerException inside its
     * try and the toast is shown unhooked.
     */
    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Exception e) {
        }
    }

    private static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
        }
    }

    public static class SafelyHandlerWarpper extends Handler {

        private Handler impl;

        public SafelyHandlerWarpper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage runs any message callback or falls through to
                // handleMessage, which forwards to the original handler; an exception from either
                // is dropped.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // impl is whatever mHandler held at hook time.
            impl.handleMessage(msg);
        }
    }


    public static void show(Context context, CharSequence text, int duration) {
        if (CommonUtils.isActivityDestory(context)) {
            return;
        }

        Toast toast = Toast.makeText(context, text, duration);
        hook(toast);
        toast.show();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showCenter(Context context, CharSequence text) {
        if (CommonUtils.isActivityDestory(context)) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        hook(toast);
        toast.show();
    }

    /**
     * Shared by every showTips loop; starts true and stays false after dismissTips until
     * setShow(true) is called.
     */
    private static boolean isShow;
    static {
        isShow = true;
    }

    public static void setShow(boolean show) {
        isShow = show;
    }

    public static void showTips(Context context, CharSequence text) {
        // Each repeat checks the activity again, so the loop ends quietly once it is destroyed,
        // without cancelling the last toast.
        if (CommonUtils.isActivityDestory(context)) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        hook(toast);
        toast.show();
        // Example: after dismissTips, a new showTips call still shows one toast, then cancels it
        // at the 4000 ms tick unless setShow(true) came first.
        long delayMillis = 4000L;
        // keep re-showing the tip until dismissTips() is called
        VUiKit.postDelayed(delayMillis, () -> {
            if (isShow) {
                showTips(context, text);
            } else {
                toast.cancel();
            }
        });
    }

    public static void dismissTips(){
        isShow = false;

    }
}
