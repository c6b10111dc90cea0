package com.brisario.mobileprotect.protection

import android.app.Application
import com.brisario.mobileprotect.MobileProtectConfig
import com.brisario.mobileprotect.model.SdkEvent
import com.brisario.mobileprotect.statuschecks.IntegrityChecks

object RootProtection: ProtectionItem() {
    override val protectionItem: String = MobileProtectConfig.ROOT_DETECTION
    // This class contains the kotlin version of the Root detection

    // This function does a check to see if the device is rooted
    fun protectFromRoot(appContext: Application) {
        if (IntegrityChecks.isRoot()) {
            // A detected root is reported only when blocking is enabled; otherwise nothing is
            // logged.
            if (shouldBlock) {
                // Report blocked rooted device attempt
                SdkEvent.logNewEvent("ROOT_BLOCKED", null, appContext)
                CrashHelper.crashApplication(protectionItem)
            }
        }
    }
}
