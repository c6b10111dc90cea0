/*
 * Runs two device checks. isRoot looks for test-keys in the build tags and probes a fixed list of
 * su locations. checkUnlockedBootloader reads two boot properties by reflection and logs an SDK
 * event when either one shows an unlocked state.
 */
package com.brisario.mobileprotect.statuschecks

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import com.brisario.mobileprotect.model.SdkEvent
import java.io.File

/**
 * Device status checks: whether the device is rooted and whether its bootloader is unlocked.
 */
object IntegrityChecks {

    // Locations where su binaries and root manager apps are installed on rooted devices.
    private val rootPaths = listOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su",
    )

    private var hostApplication: Application? = null

    @JvmStatic
    fun initialize(application: Application) {
        hostApplication = application
    }

    /**
     * A build signed with test keys or an su binary on the device counts as root.
     */
    @JvmStatic
    fun isRoot(): Boolean =
        Build.TAGS?.contains("test-keys") == true || rootPaths.any { File(it).exists() }

    /**
     * Logs an event when the bootloader reports itself unlocked.
     */
    @JvmStatic
    fun checkUnlockedBootloader(application: Application) {
        val verifiedBootState = readSystemProperty("ro.boot.verifiedbootstate")
        val flashLocked = readSystemProperty("ro.boot.flash.locked")
        // Either signal alone is enough: a verified-boot state of "orange", or a flash.locked
        // value of "0".
        if (verifiedBootState == "orange" || flashLocked == "0") {
            SdkEvent.logNewEvent("UNLOCKED_BOOTLOADER_DETECTED", null, application)
        }
    }

    @SuppressLint("PrivateApi")
    private fun readSystemProperty(name: String): String = try {
        // android.os.SystemProperties is not public API, so it is reached by reflection, hence the
        // PrivateApi suppression. Any failure or non-String result yields an empty result, which
        // matches neither value tested above.
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (t: Throwable) {
        ""
    }
}
