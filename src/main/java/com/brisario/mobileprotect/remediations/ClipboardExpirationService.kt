/*
 * Clears the clipboard a set time after its content changes, if the clipboard entry in the
 * configuration is enabled. init stores the timeout and registers a change listener only when that
 * entry is enabled. Each change that leaves content on the clipboard cancels any pending countdown
 * and starts a new one, so only the latest copy is timed. When the timer fires, the clip is
 * removed and an event is logged; errors are logged and dropped.
 */
package com.brisario.mobileprotect.remediations

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.util.Log
import com.brisario.mobileprotect.IndividualConfig
import com.brisario.mobileprotect.MobileProtectConfig
import com.brisario.mobileprotect.model.SdkEvent
import java.util.Timer
import java.util.TimerTask

/**
 * Sixty seconds, in milliseconds.
 */
private const val DEFAULT_TIMEOUT = 60_000L

class ClipboardExpirationService constructor(val context: Context, mobileProtectConfig: MobileProtectConfig) {
    private val config: IndividualConfig? = mobileProtectConfig.individualConfigMap[MobileProtectConfig.CLIPBOARD]
    /**
     * With no clipboard entry in the map, the feature counts as disabled.
     */
    private val isEnabled: Boolean
        get() = config?.isEnabled ?: false

    private var timeoutMs: Long = DEFAULT_TIMEOUT
    private var timer: Timer = Timer()

    private val clipboardManager by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val primaryClipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        if (clipboardManager.containsPrimaryClip(context)) {
            cleanClipboardAfterTimeout()
        }
    }

    /**
     * Add the [ClipboardManager.OnPrimaryClipChangedListener] to the [ClipboardManager]. When it
     * is triggered, determine if the clipboard is empty.
     * If it's not, call [cleanClipboardAfterTimeout].
     *
     * @param timeout Milliseconds before expiring the clipboard data
     */
    fun init(timeout: Long = DEFAULT_TIMEOUT) {
        timeoutMs = timeout

        if (isEnabled) {
            clipboardManager.addPrimaryClipChangedListener(primaryClipChangedListener)
        }
    }

    /**
     * Create a new [Timer] and set to clean the clipboard when it completes.
     */
    private fun cleanClipboardAfterTimeout() {
        // A cancelled Timer can't schedule more tasks, so a new one replaces it. With a 60 s
        // timeout, copies at 0 s and 30 s mean the clipboard is cleared at 90 s, not at 60 s.
        timer.cancel()
        timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    cleanClipboard()
                }
            },
            timeoutMs
        )
    }

    /**
     * Clear the clipboard; before API 28, replace it with an empty clip marked as sensitive.
     */
    @Suppress("detekt.TooGenericExceptionCaught")
    private fun cleanClipboard() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager.clearPrimaryClip()
            } else {
                // Before API 28 there is no clearPrimaryClip, so an empty plain-text clip
                // overwrites the content instead.
                ClipData.newPlainText("", null).apply {
                    description.extras = PersistableBundle().apply {
                        putBoolean("android.content.extra.IS_SENSITIVE", true)
                    }
                    clipboardManager.setPrimaryClip(this)
                }
            }
            SdkEvent.logNewEvent("MOBILE_PROTECT_ADDED_EXPIRATION", null, context)
        } catch (exc: Throwable) {
            Log.e("MP_ANDROID", "Unable to clean the clipboard", exc)
        }
    }
}

fun ClipboardManager.containsPrimaryClip(context: Context): Boolean {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return hasPrimaryClip()
        }
        // Older APIs check only the first item. Blank text counts as no clip, so the empty clip
        // set by cleanClipboard doesn't start another timer.
        return primaryClip?.getItemAt(0)?.coerceToText(context)?.isNotBlank() ?: false
    } catch (exc: Throwable) {
    }
    // Reached when any of the checks above throws.
    return false
}
