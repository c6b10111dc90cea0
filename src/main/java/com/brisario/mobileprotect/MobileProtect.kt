/*
 * Sets up the SDK in one synchronized init call: it parses the XML config, stores the application
 * and config, and schedules telemetry syncing. It then runs the root, debugger, tamper and
 * cheating protections, installs remediations and runs the integrity checks, in that order. Any
 * throwable stops the remaining steps and is only logged, so callers never see a failure. The user
 * identifier goes into the shared userData, and the protection callback is kept in CrashHelper.
 */
package com.brisario.mobileprotect

import android.app.Application
import android.util.Log
import com.brisario.mobileprotect.frauddetection.UserData
import com.brisario.mobileprotect.network.TelemetryServerSynchronizer
import com.brisario.mobileprotect.protection.CheatingProtection
import com.brisario.mobileprotect.protection.CrashHelper
import com.brisario.mobileprotect.protection.EMPTY_SUSPENDABLE_CALLBACK
import com.brisario.mobileprotect.protection.DebuggerProtection
import com.brisario.mobileprotect.protection.RootProtection
import com.brisario.mobileprotect.protection.TamperProtection
import com.brisario.mobileprotect.remediations.ClipboardExpirationService
import com.brisario.mobileprotect.remediations.activitylifecyclecallbackprotections.ActivityLifecycleCallbackManager
import com.brisario.mobileprotect.statuschecks.IntegrityChecks
import kotlin.jvm.JvmStatic

/**
 * Coordinates initialisation of the SDK components.
 */
object MobileProtect {

    // Set by init().
    internal lateinit var _config: MobileProtectConfig

    internal lateinit var _hostApplication: Application

    /**
     * Null until init, so the safe calls in startTelemetryServerSyncThread and
     * forceSendTelemetryEvents do nothing before then.
     */
    private var telemetryServerSynchronizer: TelemetryServerSynchronizer? = null

    /**
     * Created eagerly, so setUserIdentifier works even before init has run.
     */
    val userData: UserData = UserData()

    // Configuration
    @Synchronized
    @JvmStatic
    @JvmOverloads
    fun init(
        hostApplication: Application,
        mobileProtectXmlConfigResId: Int,
        trustkitXmlConfigResId: Int = -1
    ) {
        try {
            // Parsing happens first; if it throws, neither lateinit field below is assigned.
            val config = MobileProtectConfig(
                hostApplication,
                mobileProtectXmlConfigResId,
                trustkitXmlConfigResId)

            _hostApplication = hostApplication
            _config = config

            // Synchronizer
            telemetryServerSynchronizer = TelemetryServerSynchronizer(
                hostApplication,
                config.mobileProtectApiKey)
            // Must follow the assignment above, otherwise the safe call inside would schedule
            // nothing.
            startTelemetryServerSyncThread()

            // Protections
            RootProtection.protectFromRoot(hostApplication)
            DebuggerProtection.protectFromDebug(hostApplication)
            TamperProtection.protectFromTampering(hostApplication)
            CheatingProtection.protectFromCheating(hostApplication)

            // Remediations
            ActivityLifecycleCallbackManager.initialize(hostApplication, config)
            ClipboardExpirationService(hostApplication, config).init()

            // Status checks
            IntegrityChecks.initialize(hostApplication)
            IntegrityChecks.checkUnlockedBootloader(hostApplication)
        } catch(t: Throwable) {
            // A failure in any step skips every later step, and init does not rethrow.
            t.printStackTrace()
            Log.e("MP_ANDROID", "Error in mobileprotect configuration file: ${t}")
        }
    }

    @JvmStatic
    fun setUserIdentifier(userIdentifier: String) {
        userData.userIdentifier = userIdentifier
    }

    @Synchronized
    private fun startTelemetryServerSyncThread() {
        try {
            // Scheduling errors are logged at debug level and swallowed, with an empty message
            // when the exception carries none.
            telemetryServerSynchronizer?.scheduleExecution()
        } catch (e: Exception) {
            Log.d("MP_ANDROID", e.message ?: "")
        }
    }

    fun forceSendTelemetryEvents() {
        telemetryServerSynchronizer?.sendEvents()
    }

    @JvmStatic
    fun setProtectionCallback(callback: suspend (String) -> Unit) {
        CrashHelper.callback = callback
    }

    @JvmStatic
    fun resetProtectionCallback() {
        // Replaces any callback set by setProtectionCallback with EMPTY_SUSPENDABLE_CALLBACK
        // rather than null.
        CrashHelper.callback = EMPTY_SUSPENDABLE_CALLBACK
    }
}

internal const val IS_FIRST_RUN = "isFirstRun"
