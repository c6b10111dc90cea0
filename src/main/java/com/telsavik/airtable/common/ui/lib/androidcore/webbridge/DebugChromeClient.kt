/*
 * Forwards web page console messages to logcat under a tag built from the given name, sending each
 * console level to a matching log priority.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.webbridge

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class DebugChromeClient(tag: String) : WebChromeClient() {
    private val logTag = "DebugChromeClient($tag)"

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        val logMessage = message.message() +
                " -- From line " +
                message.lineNumber() +
                " of " +
                message.sourceId()

        when (message.messageLevel()) {
            ConsoleMessage.MessageLevel.DEBUG ->
                Log.d(logTag, logMessage)
            ConsoleMessage.MessageLevel.ERROR ->
                Log.e(logTag, logMessage)
            // Plain log and tip messages, and a missing level, are logged as verbose.
            ConsoleMessage.MessageLevel.LOG,
            ConsoleMessage.MessageLevel.TIP,
            null ->
                Log.v(logTag, logMessage)
            ConsoleMessage.MessageLevel.WARNING ->
                Log.w(logTag, logMessage)
        }

        // Returning true tells WebView the message was handled.
        return true
    }
}
