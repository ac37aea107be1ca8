/*
 * Maps five ad types to the position keys that InitInfo.getAdNode searches for; each call builds a
 * new map.
 */
package com.yc.dwf720.utils;

import com.yc.dwf720.ad.core.AdType;

import java.util.HashMap;
import java.util.Map;

public class AdTypeUtils {

    public static Map<AdType, String> getPosition() {
        Map<AdType, String> maps = new HashMap<>();
        maps.put(AdType.FEED, "reward_code_ad");
        maps.put(AdType.VIDEO, "full_ad");
        maps.put(AdType.INSERT, "switch_ad");
        maps.put(AdType.VIDEO_REWARD, "hb_video_ad");
        maps.put(AdType.SPLASH, "spa_ad");
        return maps;
    }
}
