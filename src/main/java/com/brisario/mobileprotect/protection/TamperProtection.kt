package com.brisario.mobileprotect.protection

import android.content.Context
import android.os.Process
import com.brisario.mobileprotect.MobileProtectConfig
import com.brisario.mobileprotect.model.SdkEvent
import java.io.File
import kotlin.reflect.jvm.isAccessible

/**
 * Runs three independent checks for Xposed or Frida; a hit from any one counts as tampering, and
 * each check reports false when it cannot read what it needs.
 */
object TamperProtection : ProtectionItem() {
    override val protectionItem = MobileProtectConfig.TAMPER_DETECTION

    fun protectFromTampering(appContext: Context) {
        var isTampered: Boolean = (
            findTamperingInProcessMaps() || findTamperingInProcessTasks() || isXposedInStack()
        )
        if (isTampered) {
            SdkEvent.logNewEvent("TAMPERING_ATTEMPT_DETECTED", null, appContext)
            if (shouldBlock) {
                SdkEvent.logNewEvent("TAMPERING_ATTEMPT_BLOCKED", null, appContext)
            }
        }
        // The block events are logged before this crash, so they are written even though the app
        // stops here.
        if (isTampered && shouldBlock) {
            CrashHelper.crashApplication(protectionItem)
        }
    }

    private fun findTamperingInProcessTasks(): Boolean {
        /**
         * Find if Frida is injecting threads into the running process,
         * by matching the thread names against known Frida thread names.
         */
        val fridaBlacklistThreads = listOf("gum-js-loop", "gmain")
        // Case-insensitive alternation, so a thread named "GMAIN" also matches; "gmain" is matched
        // as a substring of any name.
        val fridaBlacklistThreadRegex = Regex("(?i)" + fridaBlacklistThreads.joinToString("|"))
        return try {
            // Every file under each thread directory is visited, but only the "comm" files, which
            // hold thread names, are matched.
            File("/proc/${Process.myPid()}/task").walkBottomUp().any {
                // Check each thread name with the regex
                if (it.name == "comm" && fridaBlacklistThreadRegex.containsMatchIn(File(it.absolutePath).readText())) {
                    true
                } else {
                    false
                }
            }
        } catch (t: Throwable) {
            false
        }
    }

    private fun isXposedInStack(): Boolean {
        /**
         * Look for the "de.robv.android.xposed.XposedBridge" component in the stacktrace
         */
        val stack = Thread.currentThread().stackTrace
        val stackTrace = stack.firstOrNull {
            it.className.contains("de.robv.android.xposed.XposedBridge")
        }
        var isInstalled = stackTrace != null
        // Only a bridge frame together with a frame from this SDK's own Xposed package is ignored;
        // the loaded-class check below is skipped in that case.
        if (isInstalled) {
            // Our own Xposed components in the stack are not treated as a hook
            val xposedSdk = stack.firstOrNull {
                it.className.contains("com.brisario.android.xposed")
            }
            if (xposedSdk != null) {
                return false
            }
        }

        /**
         * Check whether the system class loader has already loaded XposedBridge
         */
        val systemClassLoader = ClassLoader.getSystemClassLoader()
        // Uses slash separators as passed; the result is only tested for non-null.
        val isLoaded: Boolean = systemClassLoader.findLoadedClassReflect("de/robv/android/xposed/XposedBridge")?.let {
            true
        } ?: false

        return isInstalled || isLoaded
    }

    private fun findTamperingInProcessMaps(): Boolean {
        /**
         * Find if Xposed or Frida hooking libs are loaded in the process
         */
        try {
            File("/proc/${Process.myPid()}/maps").useLines { sequence ->
                return sequence.any {
                    // Case-insensitive substring match over each mapping line, so any path
                    // containing these names counts.
                    it.contains("XposedBridge.jar", true) || it.contains("frida-agent", true)
                }
            }
        } catch (t: Throwable) {
            return false
        }
    }

    /**
     * Calls the class loader's findLoadedClass through Kotlin reflection,
     * returning null if it can't be found or called.
     */
    private fun ClassLoader.findLoadedClassReflect(vararg args: Any?): Any? {
        try {
            // Picks the first member named findLoadedClass; any reflection failure yields null and
            // so reads as not loaded.
            return this::class.members.firstOrNull { it.name == "findLoadedClass" }?.let { function ->
                function.isAccessible = true
                function.call(this, *args)
            }
        } catch (t: Throwable) {
        }
        return null
    }
}
