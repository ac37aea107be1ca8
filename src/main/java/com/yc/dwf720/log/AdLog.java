/*
 * Formats an ad event as a comma-separated record, logs it, then sends it through LogSDK on a
 * newly created thread, so the caller never blocks on the UDP send.
 */
package com.yc.dwf720.log;

import com.kk.securityhttp.utils.LogUtil;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AdLog {


    public static void sendLog(String ip, int port, String did, String imei, String id, String type, String ad_id) {
        // Field order is imei, did, id, type, ad_id; a null argument appears as the text "null".
        String msg = imei + ","
                + did + ","
                + id + ","
                + type + ","
                + ad_id;

        LogUtil.msg("adlog:" + msg);

        Observable.just(msg)
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        LogSDK.getInstance().send(ip, port, s);
                    }
                });
    }

}
