/*
 * Checks runtime permissions for an activity and asks the system for only those not yet granted.
 * The result says whether all of them were already held.
 */
package com.telsavik.airtable.android.core.lib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AndroidPermissionUtils {

    /**
     * Wraps the one permission in an array so that both overloads share the same check.
     */
    public static boolean isPermissionGrantedAndRequestIfNot(Activity activity, String permission, int requestCode) {
        return isPermissionGrantedAndRequestIfNot(activity, new String[] { permission }, requestCode);
    }

    public static boolean isPermissionGrantedAndRequestIfNot(Activity activity, String[] permissions, int requestCode) {
        List<String> needsPermissions = new ArrayList<>();
        // Permissions are checked one by one, so only the missing ones go into the request.
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needsPermissions.add(permission);
            }
        }
        if (!needsPermissions.isEmpty()) {
            // The user's answer arrives later through the activity's permission result callback
            // with this requestCode, so false means not yet granted, not denied.
            ActivityCompat.requestPermissions(activity, needsPermissions.toArray(new String[0]), requestCode);
            return false;
        }
        // An empty permissions array reaches here and returns true without making any request.
        return true;
    }
}
