package com.yc.uuid;

/**
 * Stand-in for the maker's uuid library (not available): the ids read from the device.
 */
public class UDIDInfo {

    private final String imei;
    private final String oaid;
    private final String androidId;

    UDIDInfo(String imei, String oaid, String androidId) {
        this.imei = imei;
        this.oaid = oaid;
        this.androidId = androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }
}
