package com.yc.uuid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the maker's uuid library (not available): reads the device's ids. The IMEI only
 * where the phone-state permission is granted and the system still hands it to apps; the OAID
 * needs the vendor's native library, which is not here, so it stays empty.
 */
public class UDID {

    private final Context context;

    private UDID(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UDID getInstance(Context context) {
        return new UDID(context);
    }

    public UDIDInfo build() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new UDIDInfo(readImei(), "", androidId == null ? "" : androidId);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String readImei() {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
