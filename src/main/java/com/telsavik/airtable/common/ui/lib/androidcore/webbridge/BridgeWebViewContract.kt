/*
 * Lets callers run a script in a web page and optionally receive its result as a string.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.webbridge

interface BridgeWebViewContract {
    fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)? = null)
}
