/*
 * Holds app-wide constants: download state keys, the app id, a debug switch and the server URLs
 * for login and event logging.
 */
package com.yc.dwf720.constant;

public class Config {

    public static final String DOWNLOADING = "downloading";
    public static final String DOWNLOADED = "downloaded";
    public static final String RECYCLE = "recycle";
    public static final String APP_ID = "44";
    private final static String baseUrl = "http://app-server.example/api";
    private final static String debugBaseUrl = "http://app-server.example/api";
    public static boolean DEBUG;
    public static boolean RESQUEST_FLAG = true;

    public static String getBaseUrl() {
        return DEBUG ? debugBaseUrl : baseUrl;
    }


    /**
     * DEBUG is still false when these are computed at class load, so both URLs always use baseUrl;
     * later changes to DEBUG affect only getBaseUrl().
     */
    public static final String INIT_URL = getBaseUrl() + "/v1.user/imeiLogin";

    public static final String STAT_URL = getBaseUrl() + "/v1.event_tracking_log/addLog";


}
