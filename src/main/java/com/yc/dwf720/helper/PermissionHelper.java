/*
 * Gates a feature on two runtime permissions, reading phone state and writing external storage,
 * and reports the outcome to one stored callback. checkAndRequestPermission remembers the callback
 * and answers success at once when both are held; otherwise it asks the system. The owning
 * activity must then forward its permission result to onRequestPermissionsResult, as BaseActivity
 * does, which re-checks both and calls success or error.
 */
package com.yc.dwf720.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the permissions that the device check needs.
 */
public class PermissionHelper {

    /**
     * Marks this helper's own request, so results of any other permission request in the activity
     * are ignored.
     */
    private static final int REQUEST_CODE = 1024;
    private static final String[] MUST_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private OnRequestPermissionsCallback callback;

    public boolean checkMustPermissions(Activity activity) {
        for (String permission : MUST_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to fail; both must be granted.
                return false;
            }
        }
        return true;
    }

    /**
     * Answers at once when all are granted; else asks the user, and the answer comes through
     * onRequestPermissionsResult.
     */
    public void checkAndRequestPermission(Activity activity, OnRequestPermissionsCallback callback) {
        // Stored before the check, so a new call replaces any earlier callback and the later
        // result reaches the latest caller.
        this.callback = callback;
        if (checkMustPermissions(activity)) {
            callback.onRequestPermissionSuccess();
            return;
        }
        ActivityCompat.requestPermissions(activity, MUST_PERMISSIONS, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Re-checks the real state rather than the grant array, so a partial grant (one of the
        // two) still ends in an error.
        if (checkMustPermissions(activity)) {
            callback.onRequestPermissionSuccess();
        } else {
            callback.onRequestPermissionError();
        }
    }

    public interface OnRequestPermissionsCallback {
        void onRequestPermissionSuccess();

        void onRequestPermissionError();
    }
}
