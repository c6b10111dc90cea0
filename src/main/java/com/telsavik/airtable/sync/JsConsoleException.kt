/*
 * Carries a WebView console message as a RuntimeException that has no message text.
 */
package com.telsavik.airtable.sync

import android.webkit.ConsoleMessage

class JsConsoleException(
	val consoleMessage: ConsoleMessage
) : RuntimeException()
