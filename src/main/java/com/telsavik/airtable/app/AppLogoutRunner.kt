package com.telsavik.airtable.app

/**
 * Runs logout logic, e.g. for the webView or the app.
 */
interface AppLogoutRunner {
    /**
     * When true, the webview client is logged out along with the app.
     */
    fun logout(needToLogoutOfWebviewClient: Boolean)
}
