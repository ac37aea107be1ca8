/*
 * Posts the device identifiers to the init endpoint and returns an Observable of the parsed
 * InitInfo result; the request goes through BaseEngin's rxpost with the URL that getUrl supplies.
 */
package com.yc.dwf720.model.engin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.kk.securityhttp.domain.ResultInfo;
import com.kk.securityhttp.engin.BaseEngin;
import com.yc.dwf720.constant.Config;
import com.yc.dwf720.model.bean.InitInfo;
import com.yc.uuid.UDID;
import com.yc.uuid.UDIDInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class InitEngin extends BaseEngin {

    public InitEngin(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return Config.INIT_URL;
    }

    public Observable<ResultInfo<InitInfo>> getInitInfo() {
        Map<String, String> params = new HashMap<>();

        UDIDInfo uuid = UDID.getInstance(getContext()).build();
        // Sends the IMEI when present and the OAID otherwise; the Android ID goes out under both
        // imei_imitate and deviceid.
        params.put("imei", TextUtils.isEmpty(uuid.getImei()) ? uuid.getOaid() : uuid.getImei());
        params.put("imei_imitate", uuid.getAndroidId());
        params.put("oaid", uuid.getOaid());
        params.put("deviceid", uuid.getAndroidId());

        // The anonymous TypeReference keeps the full generic type ResultInfo<InitInfo>, so the
        // response is parsed into that type.
        return rxpost(new TypeReference<ResultInfo<InitInfo>>() {
        }.getType(),
                params,
                Config.RESQUEST_FLAG, Config.RESQUEST_FLAG, Config.RESQUEST_FLAG);
    }
}
