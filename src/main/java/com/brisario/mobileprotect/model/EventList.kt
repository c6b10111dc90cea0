/*
 * Holds the string constants that name SDK event types and cheat engines. CheatingProtection
 * passes the event types to SdkEvent.logNewEvent and uses the engine names as the cheat_engine
 * value in each event's context.
 */
package com.brisario.mobileprotect.model

internal object EventList {
    const val ROOT_DETECTED: String = "ROOT_DETECTED"
    const val ROOT_BLOCKED: String = "ROOT_BLOCKED"
    const val DEBUGGING_ATTEMPT_DETECTED: String = "DEBUGGING_ATTEMPT_DETECTED"
    const val DEBUGGING_ATTEMPT_BLOCKED: String = "DEBUGGING_ATTEMPT_BLOCKED"
    const val UNLOCKED_BOOTLOADER_DETECTED: String = "UNLOCKED_BOOTLOADER_DETECTED"
    const val EMULATOR_DETECTED: String = "EMULATOR_DETECTED"
    const val EMULATOR_BLOCKED: String = "EMULATOR_BLOCKED"
    const val TAMPERING_ATTEMPT_DETECTED: String = "TAMPERING_ATTEMPT_DETECTED"
    const val TAMPERING_ATTEMPT_BLOCKED: String = "TAMPERING_ATTEMPT_BLOCKED"
    /**
     * The stored text lacks the word CLIPBOARD that appears in the constant's name, so anything
     * matching on the string must use the value, not the name.
     */
    const val MOBILE_PROTECT_ADDED_CLIPBOARD_EXPIRATION: String = "MOBILE_PROTECT_ADDED_EXPIRATION"
    const val CHEATING_ATTEMPT_DETECTED: String = "CHEATING_ATTEMPT_DETECTED"
    const val CHEATING_ATTEMPT_BLOCKED: String = "CHEATING_ATTEMPT_BLOCKED"
    const val LOCATION_REQUESTED: String = "LOCATION_REQUESTED"
    const val PRECISE_LOCATION_REQUESTED: String = "PRECISE_LOCATION_REQUESTED"
    const val PRECISE_LOCATION_DOWNGRADED: String = "PRECISE_LOCATION_DOWNGRADED"
    const val URL_ACCESSED: String = "URL_ACCESSED"
    const val SENSITIVE_API_REQUESTED: String = "SENSITIVE_API_REQUESTED"
    const val SENSITIVE_API_BLOCKED: String = "SENSITIVE_API_BLOCKED"

    /**
     * These are display names, not event types: each belongs to one CheatEngines object and
     * becomes the cheat_engine entry of a logged context map.
     */
    const val HACKERBOT = "HackerBot"
    const val XMOD_GAMES = "XModGames"
    const val FREEDOM_APK = "FreedomAPK"
    const val GAME_GUARDIAN = "GameGuardian"
    const val LUCKY_PATCHER = "LuckyPatcher"
}
