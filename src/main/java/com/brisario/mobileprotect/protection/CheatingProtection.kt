/*
 * Detects known cheat tools by scanning the classes.dex of other installed apps for
 * case-insensitive text patterns. protectFromCheating starts the scan on an IO coroutine and
 * returns at once. lookForCheatEngines opens each candidate APK as a zip, and checkCheatsOnZip
 * reads its dex as text. Each CheatEngines object supplies the regex that is matched and the name
 * that is logged. Events are logged for every engine found, and when shouldBlock is set,
 * CrashHelper is called after all of them.
 */
package com.brisario.mobileprotect.protection

import android.content.Context
import com.brisario.mobileprotect.MobileProtectConfig
import com.brisario.mobileprotect.model.EventContext
import com.brisario.mobileprotect.model.EventList
import com.brisario.mobileprotect.model.SdkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.zip.ZipFile

/**
 * Scans the DEX code of installed third-party apps for strings of known public cheat engines.
 */
internal object CheatingProtection : ProtectionItem() {

    override val protectionItem = MobileProtectConfig.CHEATING_DETECTION

    /**
     * The order sets priority: when one line matches several engines, the one earlier in this list
     * is reported.
     */
    private val listOfCheatEnginesToCheck: List<CheatEngines> = listOf(
        CheatEngines.LuckyPatcher,
        CheatEngines.GameGuardian,
        CheatEngines.Hackerbot,
        CheatEngines.XModGames,
        CheatEngines.FreedomAPK
    )

    fun protectFromCheating(appContext: Context) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            val detectedCheatEngines = lookForCheatEngines(appContext)
            for (cheatEngine in detectedCheatEngines) {
                SdkEvent.logNewEvent(
                    EventList.CHEATING_ATTEMPT_DETECTED,
                    EventContext(
                        mapOf(
                            "cheat_engine" to cheatEngine.name
                        )
                    ), appContext)
                if (shouldBlock) {
                    SdkEvent.logNewEvent(
                        EventList.CHEATING_ATTEMPT_BLOCKED,
                        EventContext(
                            mapOf(
                                "cheat_engine" to cheatEngine.name
                            )
                        ), appContext)
                }
            }
            // The crash call comes after the loop, so every detected and blocked event is logged
            // first.
            if (detectedCheatEngines.isNotEmpty() && shouldBlock) {
                CrashHelper.crashApplication(protectionItem)
            }
        }
    }

    private fun lookForCheatEngines(context: Context): Set<CheatEngines> {
        val detectedCheatEngines = mutableSetOf<CheatEngines>()

        // We reach out for Android.permission.QUERY_ALL_PACKAGES through this call, which allows us
        // to list all installed packages and their location (e.g. apk).
        context.packageManager
            .getInstalledPackages(0)
            // Don't enumerate non-third party and our own packages
            .filter {
                // These are substring tests, so any package whose name merely contains one of
                // these texts is also skipped, for example this app's own package name followed by
                // a suffix.
                !it.packageName.contains("com.google")
                &&!it.packageName.contains("com.android")
                &&!it.packageName.contains(context.packageName)
            }
            .forEach {
                // Packages without application info or a source path are skipped instead of
                // failing the scan.
                val apkPath = it.applicationInfo?.sourceDir ?: return@forEach

                try {
                    ZipFile(apkPath).use { zipFile ->
                        val cheatEngine = checkCheatsOnZip(zipFile)
                        if (cheatEngine != null)
                            // The set collapses repeats: two apps that both match GameGuardian
                            // yield one entry and so one pair of events.
                            detectedCheatEngines.add(cheatEngine)
                    }
                }
                catch (e: Throwable) {
                    // Packages that can't be read as a zip are skipped
                }
            }

        return detectedCheatEngines
    }

    private fun checkCheatsOnZip(zipFile: ZipFile): CheatEngines? {
        // Only the entry named classes.dex is read, and the result is null when it is missing. Its
        // bytes are decoded as UTF-8 and split at line breaks, so a pattern is found only when it
        // lies within one line. The first matching line ends the read, which gives at most one
        // engine per APK.
        return zipFile
            .getEntry("classes.dex")
            ?.let { zipFile.getInputStream(it) }
            ?.bufferedReader(Charsets.UTF_8)
            ?.useLines {
                it.firstNotNullOfOrNull { line ->
                    // Scan the raw DEX content line by line for the cheat engine patterns
                    listOfCheatEnginesToCheck.firstOrNull { cheatEngine ->
                        cheatEngine.matcher.containsMatchIn(line)
                    }
                }
            }
    }

    sealed class CheatEngines(
        private val stringToMatch: List<String>,
        val name: String
    ) {
        /**
         * A new Regex is built on every access, such as (?i)luckyPatch|lp.chelpus for
         * LuckyPatcher. The patterns are not escaped, so each dot matches any character.
         */
        val matcher
            get() = stringToMatch.joinToString("|", "(?i)").toRegex()

        object LuckyPatcher : CheatEngines(
            listOf("luckyPatch",
                   "lp.chelpus"),
            EventList.LUCKY_PATCHER)

        object GameGuardian : CheatEngines(
            listOf("gameguardian", "catch_.me_.if_.you_.can_"),
            EventList.GAME_GUARDIAN)

        object Hackerbot : CheatEngines(
            listOf("net.hackerbot.hbsiteapp"),
            EventList.HACKERBOT)

        object XModGames : CheatEngines(
            listOf("com.xmodgame", "api.xmodgames"),
            EventList.XMOD_GAMES)

        object FreedomAPK : CheatEngines(
            listOf("madkite/freedom"),
            EventList.FREEDOM_APK)
    }
}
