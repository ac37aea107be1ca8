/*
 * Reports a typed stat event for the current user to the stat endpoint through BaseEngin's rxpost,
 * returning an Observable of the server's string result.
 */
package com.yc.dwf720.model.engin;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.kk.securityhttp.domain.ResultInfo;
import com.kk.securityhttp.engin.BaseEngin;
import com.yc.dwf720.App;
import com.yc.dwf720.constant.Config;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class StatEngin extends BaseEngin {

    public StatEngin(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return Config.STAT_URL;
    }


    public Observable<ResultInfo<String>> addLog(String type) {
        Map<String, String> params = new HashMap<>();
        // Needs App to already hold an InitInfo; getUserId sends an empty string when no id is
        // known.
        params.put("user_id", App.getApp().getInitInfo().getUserId());
        params.put("type", type);

        return rxpost(new TypeReference<ResultInfo<String>>() {
                }.getType(),
                params,
                Config.RESQUEST_FLAG, Config.RESQUEST_FLAG, Config.RESQUEST_FLAG);

    }

}
