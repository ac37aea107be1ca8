/*
 * Builds a UTF-8 form from the params (null values dropped), posts it to getUrl() with 10-second
 * timeouts on an I/O thread, treats any non-200 status as an IOException, and parses the body with
 * fastjson into the given type, delivering the result through the main looper.
 */
package com.kk.securityhttp.engin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the maker's securityhttp library (not available): posts a form to getUrl() over
 * plain HTTP and parses the JSON answer into the given type. The request runs on an I/O thread
 * and the answer is delivered on the main thread. The maker's encryption and compression are
 * not rebuilt, so the three flags are ignored.
 */
public abstract class BaseEngin {

    private static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private final Context context;

    public BaseEngin(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract String getUrl();

    public <T> Observable<T> rxpost(Type type, Map<String, String> params, boolean isRsa, boolean isCompress, boolean isEncryptResponse) {
        return Observable.fromCallable(() -> JSON.<T>parseObject(post(params), type))
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN);
    }

    private String post(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + getUrl());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
