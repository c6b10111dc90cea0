/*
 * Decides per activity whether its root view should discard touches delivered while another
 * visible window covers it, which blocks taps passed through an overlay, and logs SdkEvents for
 * the outcome. It follows the same steps as ScreenCastProtection: it logs ACTIVITY_INITIALIZED,
 * then one of three outcome events for set by the app, disabled or excluded, or enabled here.
 * Exceptions are caught and logged at debug level.
 */
package com.brisario.mobileprotect.remediations.activitylifecyclecallbackprotections;

import android.app.Activity;
import android.util.Log;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.SdkEvent;

public class TapJackingProtection {
  private static final String ACTIVITY_INITIALIZED = "ACTIVITY_INITIALIZED";
  private static final String ACTIVITY_WITHOUT_TAP_JACKING_PROTECTION =
      "ACTIVITY_WITHOUT_TAP_JACKING_PROTECTION";
  private static final String ACTIVITY_WITH_APP_SCREEN_PROTECTION =
      "ACTIVITY_WITH_APP_SCREEN_PROTECTION";
  private static final String ACTIVITY_WITH_TAP_JACKING_PROTECTION_ADDED_BY_MP =
      "ACTIVITY_WITH_TAP_JACKING_PROTECTION_ADDED_BY_MP";


  public static void initialize(Activity hostActivity, MobileProtectConfig mobileProtectConfig) {
    try {
      IndividualConfig individualConfig =
          mobileProtectConfig.getIndividualConfigMap().get(MobileProtectConfig.TAPJACKING_PROTECTION);
      boolean shouldEnable = individualConfig.isEnabled();
      if (individualConfig.getExceptionList().contains(hostActivity.getClass().getCanonicalName())) {
        shouldEnable = false;
      }
      SdkEvent.logNewEvent(ACTIVITY_INITIALIZED, null, hostActivity);
      // Only the root view of the decor view is checked, so filtering the app set on a child view
      // alone does not count as already set.
      if (hostActivity.getWindow().getDecorView().getRootView().getFilterTouchesWhenObscured()) {
        // The app already filters obscured touches itself
        SdkEvent.logNewEvent(ACTIVITY_WITH_APP_SCREEN_PROTECTION, null, hostActivity);
        return;
      }
      if (!shouldEnable) {
        // Protection is disabled or the activity is excluded
        SdkEvent
            .logNewEvent(ACTIVITY_WITHOUT_TAP_JACKING_PROTECTION, null, hostActivity);
        return;
      }
      // Setting it on the root lets the root drop obscured touch events before they are dispatched
      // to any child view.
      hostActivity.getWindow().getDecorView().getRootView().setFilterTouchesWhenObscured(true);
      SdkEvent
          .logNewEvent(ACTIVITY_WITH_TAP_JACKING_PROTECTION_ADDED_BY_MP, null, hostActivity);
    } catch (Exception e) {
      Log.d("MP_ANDROID", e.getMessage());
    }
  }
}
