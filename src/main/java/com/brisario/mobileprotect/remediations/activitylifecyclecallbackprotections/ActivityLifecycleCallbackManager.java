/*
 * Registers one process-wide activity lifecycle callback that applies SDK protections to every
 * activity of the host application. Each created activity gets tap-jacking protection,
 * screen-capture protection and a view-presented metric one second later, in that order. Each
 * resumed activity signals CrashHelper. It may also run SecurityProviderInstaller, depending on
 * two flags in the private mp_values preferences. The other callbacks do nothing.
 */
package com.brisario.mobileprotect.remediations.activitylifecyclecallbackprotections;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.protection.CrashHelper;
import com.brisario.mobileprotect.remediations.SecurityProviderInstaller;

public class ActivityLifecycleCallbackManager {

  /**
   * Each call registers another callback object, so a second call doubles every protection and
   * check per activity.
   */
  public static void initialize(Application hostApplication, MobileProtectConfig mpConfig) {
    registerActivityLifeCycleCallBacks(hostApplication, mpConfig);
  }

  private static void registerActivityLifeCycleCallBacks(
      Application hostApplication, MobileProtectConfig mpConfig) {
    hostApplication.registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Apply the protections one second after the activity is created
            new Handler()
                .postDelayed(
                    () -> {
                      TapJackingProtection.initialize(activity, mpConfig);
                      ScreenCastProtection.initialize(activity, mpConfig);
                      ActivityTrackingMetrics.initialize(activity, mpConfig);
                    },
                    1000);
          }

          @Override
          public void onActivityResumed(Activity activity) {
            CrashHelper.INSTANCE.getHasActivity().complete(null);
            SharedPreferences prefs =
                hostApplication.getSharedPreferences("mp_values", Context.MODE_PRIVATE);
            boolean updateSecProviderPromptShownOnce =
                prefs.getBoolean("updateSecProviderPromptShownOnce", false);
            boolean isFirstRunOfSecProviderUpdate =
                prefs.getBoolean("isFirstRunOfSecProviderUpdate", true);
            // A missing first-run key defaults to true, so on a fresh install the installer runs.
            // Once that flag is stored as false, the installer runs only while the prompt-shown
            // flag is true.
            if (isFirstRunOfSecProviderUpdate || updateSecProviderPromptShownOnce) {
              SecurityProviderInstaller.initialize(activity, mpConfig);
            }
          }

          @Override
          public void onActivityPaused(Activity activity) {}

          @Override
          public void onActivityStopped(Activity activity) {}

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

          @Override
          public void onActivityDestroyed(Activity activity) {}

          @Override
          public void onActivityStarted(Activity activity) {}
        });
  }
}
