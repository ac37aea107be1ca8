/*
 * Reads and writes JSON-serialized objects in the default MMKV store. setCache and getCache append
 * the app's version code to the key, so entries written by another app version are not read back;
 * setCache2 and getCache2 use the key as given. getFixedCache also checks that the cached
 * ResultInfo holds data of the expected class before returning it marked as cached.
 */
package com.yc.dwf720.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kk.securityhttp.domain.GoagalInfo;
import com.kk.securityhttp.domain.ResultInfo;
import com.kk.securityhttp.utils.LogUtil;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CacheUtils {


    /**
     * Parse failures are swallowed inside getResultInfo, so a missing or corrupt entry gives null
     * instead of an exception.
     */
    public static <T> T getCache(String url, Type type) {

        T result = null;
        int versionCode = GoagalInfo.get().getPackageInfo().versionCode;
        String json = MMKV.defaultMMKV().getString(url + versionCode, "");
        try {
            result = getResultInfo(json, type);
        } catch (Exception e) {
            LogUtil.msg(e.getMessage());
        }
        return result;

    }

    /**
     * Returns null when parsing throws, since the catch leaves the result unset.
     */
    private static <T> T getResultInfo(String json, Type type) {
        T result = null;
        try {
            if (type != null) {
                result = JSON.parseObject(json, type);
            } else {
                result = JSON.parseObject(json, new TypeReference<T>() {

                });
            }

        } catch (Exception e) {

        }

        return result;
    }


    /**
     * Same as getCache but without the version suffix on the key; pairs with setCache2.
     */
    public static <T> T getCache2(String url, Type type) {

        String json = MMKV.defaultMMKV().getString(url, "");
        T result = null;
        try {
            result = getResultInfo(json, type);
        } catch (Exception e) {
            LogUtil.msg(e.getMessage());
        }
        return result;
    }


    /**
     * type must be a ParameterizedType such as ResultInfo<Foo>; any other type makes the cast
     * below throw, which is logged and gives null.
     */
    public static <T> T getFixedCache(String url, Type type) {

        int versionCode = GoagalInfo.get().getPackageInfo().versionCode;

        String key = url + versionCode;

        T result = null;
        String json = MMKV.defaultMMKV().getString(key, "");
        try {

            Object resultInfo = getResultInfo(json, type);

            // Takes the first type argument's text and drops any generic part after "<" and the
            // "class " prefix, e.g. "class com.x.Foo" becomes "com.x.Foo".
            String[] split = ((ParameterizedType) type).getActualTypeArguments()[0].toString().split("<");

            String tClassName = split[0].replace("class ", "");


            // Accepts the entry only when it parsed to a ResultInfo whose non-null data has
            // exactly that class name; a subclass does not match.
            if (resultInfo != null && resultInfo instanceof ResultInfo && ((ResultInfo) resultInfo).getData() != null && tClassName.equals(((ResultInfo) resultInfo).getData().getClass().getName())) {

                // A list containing a null or a still-unconverted JSONObject element counts as a
                // failed read and returns null.
                if (((ResultInfo) resultInfo).getData() instanceof ArrayList) {

                    ArrayList tempList = (ArrayList) ((ResultInfo) resultInfo).getData();

                    for (Object data : tempList) {
                        if (data == null || data instanceof JSONObject) {
                            return null;
                        }
                    }
                }

                ((ResultInfo) resultInfo).setCache(true);
                result = (T) resultInfo;
            }
        } catch (Exception e) {
            LogUtil.msg(e.getMessage());
        }
        return result;
    }

    /**
     * Writes under url plus version code, the same key that getCache and getFixedCache read.
     */
    public static void setCache(String url, Object result) {

        int versionCode = GoagalInfo.get().getPackageInfo().versionCode;

        String key = url + versionCode;

        //写入数据库中
        MMKV.defaultMMKV().putString(key, JSON.toJSONString(result));
    }


    public static void setCache2(String key, Object result) {

        //写入数据库中
        MMKV.defaultMMKV().putString(key, JSON.toJSONString(result));
    }


}
