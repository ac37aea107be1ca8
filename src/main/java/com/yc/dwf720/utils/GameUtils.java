/*
 * Keeps per-key lists of GameInfo as JSON strings in the default MMKV store, plus separate
 * download-error flags and package-name strings. Each list change reads and parses the stored
 * list, edits it, then serializes and rewrites the whole list, with entries matched by GameInfo
 * id.
 */
package com.yc.dwf720.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yc.dwf720.model.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameUtils {

    /**
     * A missing or empty entry, including one cleared by clearGameInfos, gives an empty list; a
     * parse failure is printed and also leaves the empty list.
     */
    public static List<GameInfo> getGameInfoCache(String path) {

        //获取所有缓存
        String json = MMKV.defaultMMKV().getString(path, "");

        List<GameInfo> result = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            result = JSON.parseObject(json, new TypeReference<List<GameInfo>>() {

            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns the first cached game whose id equals appId, or null; packageName serves only as the
     * storage key.
     */
    public static GameInfo getGameInfo(String packageName, String appId) {

        List<GameInfo> gameInfoCache = getGameInfoCache(packageName);

        for (int i = 0; i < gameInfoCache.size(); i++) {
            if (gameInfoCache.get(i).getId().equals(appId)) {

                return gameInfoCache.get(i);
            }
        }
        return null;
    }

    /**
     * Stores an empty string instead of removing the key; getGameInfoCache reads that back as an
     * empty list.
     */
    public static void clearGameInfos(String packageName) {
        MMKV.defaultMMKV().putString(packageName, "");
    }

    /**
     * 设置缓存
     */
    public static void setGameInfoCache(String packageName, GameInfo gameInfo) {

        // New games go to the front, so the list runs newest first; an id already present leaves
        // it untouched, e.g. adding id 5 to [5, 3] does nothing, while adding 7 gives [7, 5, 3].
        List<GameInfo> gameInfoCache = getGameInfoCache(packageName);

        if (gameInfoCache == null) {
            gameInfoCache = new ArrayList<>();
        } else {

            //如果存在 同样的包名及appid 不保存相同的
            for (int i = 0; i < gameInfoCache.size(); i++) {
                if (gameInfoCache.get(i).getId().equals(gameInfo.getId())) {
                    return;
                }
            }
        }
        gameInfoCache.add(0, gameInfo);
        String json = JSON.toJSONString(gameInfoCache);
        MMKV.defaultMMKV().putString(packageName, json);
    }



    /**
     * 删除缓存
     */
    public static void delGameInfoCache(String packageName, GameInfo gameInfo) {

        // Removes only the first entry with the same id and always rewrites the stored list, even
        // when nothing matched.
        List<GameInfo> gameInfoCache = getGameInfoCache(packageName);

        if (gameInfoCache == null) {
            gameInfoCache = new ArrayList<>();
        }  else {

            for (int i = 0; i < gameInfoCache.size(); i++) {
                if (gameInfoCache.get(i).getId().equals(gameInfo.getId())) {
                    gameInfoCache.remove(gameInfoCache.get(i));
                    break;
                }
            }
        }
        String json = JSON.toJSONString(gameInfoCache);
        MMKV.defaultMMKV().putString(packageName, json);
    }



    /**
     * Stores the id under "error" plus the id; isDownloadError compares the stored value back to
     * the id, and resetDownloadError removes the key.
     */
    public static void setDownloadError(GameInfo gameInfo) {
        MMKV.defaultMMKV().putString("error" + gameInfo.getId(), gameInfo.getId());

    }

    public static void resetDownloadError(GameInfo gameInfo) {
        MMKV.defaultMMKV().remove("error" + gameInfo.getId());

    }

    public static boolean isDownloadError(GameInfo gameInfo) {
        return MMKV.defaultMMKV().getString("error" + gameInfo.getId(), "").equals(gameInfo.getId());
    }




    /**
     * Reads what setPackageNameCache stored under "packagename" plus the path, or an empty string
     * when nothing was stored.
     */
    public static String getPackageNameCache(String path) {

        return MMKV.defaultMMKV().getString("packagename" + path, "");
    }

    /**
     * 设置缓存
     */
    public static void setPackageNameCache(String path,String packageName) {
        MMKV.defaultMMKV().putString("packagename" + path, packageName);
    }
}
