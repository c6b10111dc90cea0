/*
 * Logs a VIEW_PRESENTED event naming the activity class when the activity coverage metrics setting
 * is enabled. Any exception while reading the setting or logging the event is caught and written
 * to the debug log instead of reaching the activity.
 */
package com.brisario.mobileprotect.remediations.activitylifecyclecallbackprotections;

import android.app.Activity;
import android.util.Log;

import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.Collections;
import java.util.Map;

public class ActivityTrackingMetrics {
  private static final String ACTIVITY_PRESENTED = "VIEW_PRESENTED";

  public static void initialize(Activity hostActivity, MobileProtectConfig mobileProtectConfig) {
    try {
      boolean isEnabled =
          mobileProtectConfig
              .getIndividualConfigMap()
              .get(MobileProtectConfig.ACTIVITY_COVERAGE_METRICS)
              .isEnabled();
      if (!isEnabled) {
        return;
      }
      // getName gives the binary name, so a nested activity class appears with a dollar sign, e.g.
      // Outer$Inner.
      Map<String, String> map =
          Collections.singletonMap("view_name", hostActivity.getClass().getName());
      SdkEvent.logNewEvent(ACTIVITY_PRESENTED, new EventContext(map), hostActivity);
    } catch (Exception e) {
      Log.d("MP_ANDROID", e.getMessage());
    }
  }
}
