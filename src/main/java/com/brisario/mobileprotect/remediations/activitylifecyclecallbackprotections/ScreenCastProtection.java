/*
 * Decides per activity whether to set FLAG_SECURE on its window, which keeps the window out of
 * screenshots, screen recording and casting, and logs SdkEvents describing the outcome. After
 * ACTIVITY_INITIALIZED, one outcome event follows: the app already set the flag, protection is
 * disabled or excluded, or the flag is added here. Exceptions are caught and logged at debug
 * level.
 */
package com.brisario.mobileprotect.remediations.activitylifecyclecallbackprotections;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager.LayoutParams;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.SdkEvent;

public class ScreenCastProtection {

  private static final String ACTIVITY_INITIALIZED = "ACTIVITY_INITIALIZED";
  private static final String ACTIVITY_WITHOUT_APP_SCREEN_PROTECTION =
      "ACTIVITY_WITHOUT_APP_SCREEN_PROTECTION";
  private static final String ACTIVITY_WITH_APP_SCREEN_PROTECTION =
      "ACTIVITY_WITH_APP_SCREEN_PROTECTION";
  private static final String ACTIVITY_WITH_APP_SCREEN_PROTECTION_ADDED_BY_MP =
      "ACTIVITY_WITH_APP_SCREEN_PROTECTION_ADDED_BY_MP";

  public static void initialize(Activity hostActivity, MobileProtectConfig mobileProtectConfig) {
    try {
      IndividualConfig individualConfig =
          mobileProtectConfig.getIndividualConfigMap().get(MobileProtectConfig.SCREENCAST_PROTECTION);
      boolean shouldEnable = individualConfig.isEnabled();
      // The exception list is matched against the canonical class name, e.g. Outer.Inner for a
      // nested class, so entries must use dots rather than dollar signs.
      if (individualConfig.getExceptionList().contains(hostActivity.getClass().getCanonicalName())) {
        shouldEnable = false;
      }
      SdkEvent.logNewEvent(ACTIVITY_INITIALIZED, null, hostActivity);
      // The already-set check comes before the enabled check, so a window the app secured itself
      // is reported as app-protected even when this protection is disabled or the activity is
      // excluded.
      boolean isAppScreenProtectionAlreadySet =
          (hostActivity.getWindow().getAttributes().flags & LayoutParams.FLAG_SECURE) != 0;
      if (isAppScreenProtectionAlreadySet) {
        // The app already protects this window itself
        SdkEvent.logNewEvent(ACTIVITY_WITH_APP_SCREEN_PROTECTION, null, hostActivity);
        return;
      }
      if (!shouldEnable) {
        // Protection is disabled or the activity is excluded
        SdkEvent.logNewEvent(ACTIVITY_WITHOUT_APP_SCREEN_PROTECTION, null, hostActivity);
        return;
      }
      hostActivity
          .getWindow()
          .setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
      SdkEvent
          .logNewEvent(ACTIVITY_WITH_APP_SCREEN_PROTECTION_ADDED_BY_MP, null, hostActivity);
    } catch (Exception e) {
      Log.d("MP_ANDROID", e.getMessage());
    }
  }
}
