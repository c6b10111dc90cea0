package com.brisario.mobileprotect.protection

import android.app.Application
import android.os.Debug
import com.brisario.mobileprotect.MobileProtectConfig
import com.brisario.mobileprotect.model.SdkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object DebuggerProtection: ProtectionItem() {
    override val protectionItem: String = MobileProtectConfig.DEBUGGER_PROTECTION
    // This class contains the kotlin version of the Debug detection

    // This function periodically checks whether the device is connected to a debugger
    fun protectFromDebug(appContext: Application) {
        // The scope is never cancelled, so this loop runs for the life of the process;
        // SupervisorJob keeps a failure here from cancelling other work.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            var alreadyDetectedAndLogged = false
            while (true) {
                // All debug detection code and logging is in here
                if (Debug.isDebuggerConnected()) {
                    // Log the debugger detection only once to prevent flooding.
                    if (!alreadyDetectedAndLogged) {
                        // Report detected debugger attempt
                        SdkEvent.logNewEvent("DEBUGGING_ATTEMPT_DETECTED", null, appContext)
                        // Set only after a detection, and never reset, so a later reconnect is not
                        // logged again.
                        alreadyDetectedAndLogged = true
                    }
                    if (shouldBlock) {
                        // Report blocked debugger attempt
                        SdkEvent.logNewEvent("DEBUGGING_ATTEMPT_BLOCKED", null, appContext)
                        // Blocking is re-read on every pass, so the blocked event is logged before
                        // each crash attempt while a debugger stays attached.
                        CrashHelper.crashApplication(protectionItem)
                    }
                }
                // Polls every 500 ms; delay suspends rather than blocking the IO thread.
                delay(500L)
            }
        }
    }
}
