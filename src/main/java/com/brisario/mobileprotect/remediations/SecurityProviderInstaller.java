/*
 * Asks Play Services' ProviderInstaller to install or update the security provider asynchronously
 * and logs one of three outcomes as an SdkEvent. A "updateSecProviderPromptShownOnce" flag in the
 * "mp_values" preferences is set to true when the update dialog is shown. On a later run it is
 * read, and when installation then succeeds it is cleared and the success is logged as updated by
 * MP rather than up to date. The dialog appears only for a user-resolvable error, while the flag
 * is false and the TLS provider config entry is enabled. Otherwise, or when the user cancels the
 * dialog, OUTDATED is logged.
 */
package com.brisario.mobileprotect.remediations;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.SdkEvent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

public class SecurityProviderInstaller {

    private static final int ERROR_DIALOG_REQUEST_CODE = 1;

    private static final String SECURITY_PROVIDER_UP_TO_DATE = "SECURITY_PROVIDER_UP_TO_DATE";
    private static final String SECURITY_PROVIDER_UPDATED_BY_MP = "SECURITY_PROVIDER_UPDATED_BY_MP";
    private static final String SECURITY_PROVIDER_OUTDATED = "SECURITY_PROVIDER_OUTDATED";

    /**
     * Uses Google Play Services' ProviderInstaller to update the device's security provider,
     * prompting the user once to update Play Services when enabled, and logs the outcome as an SdkEvent.
     */
    public static void initialize(final Activity activity, MobileProtectConfig config) {

        // The config map must hold a non-null IndividualConfig under TLS_PROVIDER_SECURITY, or
        // this cast and call fail before the installer runs.
        boolean isSecurityProviderPromptEnabled = ((IndividualConfig) config.getIndividualConfigMap().get(MobileProtectConfig.TLS_PROVIDER_SECURITY)).isEnabled();

        SharedPreferences mPrefs = activity.getSharedPreferences("mp_values", Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean("isFirstRunOfSecProviderUpdate", false).apply();
        // Read once here, so both callbacks see the value as of this call, even after
        // promptUserToUpdatePlayServices writes true.
        final boolean updateSecProviderPromptShownOnce = mPrefs.getBoolean("updateSecProviderPromptShownOnce", false);

        final SharedPreferences sharedPreferences = mPrefs;

        ProviderInstaller.installIfNeededAsync(activity, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                if (updateSecProviderPromptShownOnce) {
                    SdkEvent.logNewEvent(SECURITY_PROVIDER_UPDATED_BY_MP, null, activity);
                    // Clearing the flag makes the next successful run log UP_TO_DATE instead.
                    sharedPreferences.edit().putBoolean("updateSecProviderPromptShownOnce", false).apply();
                } else {
                    SdkEvent.logNewEvent(SECURITY_PROVIDER_UP_TO_DATE, null, activity);
                }
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                if (googleApiAvailability.isUserResolvableError(errorCode) && !updateSecProviderPromptShownOnce && isSecurityProviderPromptEnabled) {
                    promptUserToUpdatePlayServices(errorCode, googleApiAvailability);
                } else {
                    onProviderInstallerNotAvailable();
                }
            }

            private void promptUserToUpdatePlayServices(int errorCode, GoogleApiAvailability googleApiAvailability) {
                // The flag is written before the dialog appears, so later runs skip the prompt
                // whatever the user does with it.
                sharedPreferences.edit().putBoolean("updateSecProviderPromptShownOnce", true).apply();
                googleApiAvailability.showErrorDialogFragment(activity, errorCode, ERROR_DIALOG_REQUEST_CODE,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // A cancelled dialog counts as an outdated provider; accepting the
                                // dialog logs nothing here.
                                onProviderInstallerNotAvailable();
                            }
                        });
            }

            private void onProviderInstallerNotAvailable() {
                SdkEvent.logNewEvent(SECURITY_PROVIDER_OUTDATED, null, activity);
            }
        });

    }

}
