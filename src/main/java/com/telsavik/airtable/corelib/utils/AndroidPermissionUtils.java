/*
 * Checks runtime permissions for an activity and asks only for those not yet granted, in one
 * request under the given request id. It returns true only when every permission was already
 * granted. A false return means a request was sent, and the outcome arrives later through the
 * activity's permission-result callback.
 */
package com.telsavik.airtable.corelib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AndroidPermissionUtils {

  public static boolean isPermissionGrantedAndRequestIfNot(
      Activity activity,
      String permission,
      int requestId) {
    return isPermissionGrantedAndRequestIfNot(activity, new String[] { permission }, requestId);
  }

  public static boolean isPermissionGrantedAndRequestIfNot(
      Activity activity,
      String[] permissions,
      int requestId) {
    List<String> permissionsToRequest = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) !=
          PackageManager.PERMISSION_GRANTED) {
        permissionsToRequest.add(permission);
      }
    }
    // An empty permissions array leaves this list empty, so the method returns true without a
    // request.
    if (!permissionsToRequest.isEmpty()) {
      ActivityCompat
          .requestPermissions(activity, permissionsToRequest.toArray(new String[]{}), requestId);
      return false;
    }
    return true;
  }
}
